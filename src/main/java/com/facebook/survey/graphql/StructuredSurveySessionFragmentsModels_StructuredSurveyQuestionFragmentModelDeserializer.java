/*
 * Maps the seven JSON keys of a survey question onto fields of
 * StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel for
 * FbJsonDeserializer. Its static block registers an instance with GlobalAutoGenDeserializerCache,
 * then builds the table that getJsonField consults before the base class. Two keys carry a second
 * class: response options pair with the response-option model in this package, and subquestion
 * labels pair with CommonGraphQL2Models.DefaultTextWithEntitiesLongFieldsModel.
 */
package com.facebook.survey.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class StructuredSurveySessionFragmentsModels_StructuredSurveyQuestionFragmentModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldNameToJsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel.class, new StructuredSurveySessionFragmentsModels_StructuredSurveyQuestionFragmentModelDeserializer());
        Map<String, FbJsonField> fields = Maps.newHashMap();
        Class<?> type = StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel.class;
        try {
            // allow_write_in_response maps to allowWriteInResponse; the plain keys here pass only
            // the field.
            fields.put("allow_write_in_response", FbJsonField.jsonField(type.getDeclaredField("allowWriteInResponse")));
            fields.put("body", FbJsonField.jsonField(type.getDeclaredField("body")));
            fields.put("id", FbJsonField.jsonField(type.getDeclaredField("id")));
            fields.put("message", FbJsonField.jsonField(type.getDeclaredField("message")));
            fields.put("question_class", FbJsonField.jsonField(type.getDeclaredField("questionClass")));
            // StructuredSurveyResponseOptionFragmentModel has its own deserializer, which maps
            // option_text and option_value.
            fields.put("response_options", FbJsonField.jsonField(type.getDeclaredField("responseOptions"), StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel.class));
            // This is the only entry whose class comes from outside this package, through the
            // CommonGraphQL2Models import.
            fields.put("subquestion_labels", FbJsonField.jsonField(type.getDeclaredField("subquestionLabels"), CommonGraphQL2Models.DefaultTextWithEntitiesLongFieldsModel.class));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        fieldNameToJsonFieldMap = Collections.unmodifiableMap(fields);
    }

    public StructuredSurveySessionFragmentsModels_StructuredSurveyQuestionFragmentModelDeserializer() {
        init(StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel.class);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = fieldNameToJsonFieldMap.get(fieldName);
        // Keys outside the seven defer to the base class.
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }
}
