/*
 * Maps intro_text, session_blob and survey onto fields of
 * StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel for
 * FbJsonDeserializer. A static block registers an instance with GlobalAutoGenDeserializerCache and
 * then builds the key-to-field table that getJsonField consults ahead of the base class.
 */
package com.facebook.survey.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class StructuredSurveySessionFragmentsModels_StructuredSurveySessionFragmentModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldNameToJsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel.class, new StructuredSurveySessionFragmentsModels_StructuredSurveySessionFragmentModelDeserializer());
        Map<String, FbJsonField> fields = Maps.newHashMap();
        Class<?> type = StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel.class;
        try {
            // Snake_case keys map to camelCase fields: intro_text to introText, and session_blob
            // to sessionBlob.
            fields.put("intro_text", FbJsonField.jsonField(type.getDeclaredField("introText")));
            fields.put("session_blob", FbJsonField.jsonField(type.getDeclaredField("sessionBlob")));
            // survey passes only the field, like intro_text and session_blob.
            fields.put("survey", FbJsonField.jsonField(type.getDeclaredField("survey")));
        } catch (Exception e) {
            // A NoSuchFieldException here surfaces unchecked and fails class initialization.
            throw Throwables.propagate(e);
        }
        fieldNameToJsonFieldMap = Collections.unmodifiableMap(fields);
    }

    public StructuredSurveySessionFragmentsModels_StructuredSurveySessionFragmentModelDeserializer() {
        init(StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel.class);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = fieldNameToJsonFieldMap.get(fieldName);
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }
}
