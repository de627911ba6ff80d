/*
 * Maps the questions key of BucketsModel onto its field and pairs it with
 * StructuredSurveyQuestionFragmentModel, whose key table is built in the question deserializer. As
 * in the other deserializers, the static block registers an instance with
 * GlobalAutoGenDeserializerCache and then fills the table that getJsonField consults before the
 * base class.
 */
package com.facebook.survey.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class StructuredSurveySessionFragmentsModels_StructuredSurveyFlowFragmentModel_StructuredSurveyFlowPagesModel_BucketsModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldNameToJsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel$StructuredSurveyFlowPagesModel$BucketsModel.class, new StructuredSurveySessionFragmentsModels_StructuredSurveyFlowFragmentModel_StructuredSurveyFlowPagesModel_BucketsModelDeserializer());
        Map<String, FbJsonField> fields = Maps.newHashMap();
        Class<?> type = StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel$StructuredSurveyFlowPagesModel$BucketsModel.class;
        try {
            // getDeclaredField matches the exact Java name questions; here the JSON key and Java
            // name agree, unlike the snake_case keys elsewhere.
            fields.put("questions", FbJsonField.jsonField(type.getDeclaredField("questions"), StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel.class));
        } catch (Exception e) {
            // A missing-field failure is rethrown unchecked, so the class fails to initialize
            // rather than starting with no entries.
            throw Throwables.propagate(e);
        }
        fieldNameToJsonFieldMap = Collections.unmodifiableMap(fields);
    }

    public StructuredSurveySessionFragmentsModels_StructuredSurveyFlowFragmentModel_StructuredSurveyFlowPagesModel_BucketsModelDeserializer() {
        init(StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel$StructuredSurveyFlowPagesModel$BucketsModel.class);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = fieldNameToJsonFieldMap.get(fieldName);
        // questions resolves here; any other key returns whatever FbJsonDeserializer.getJsonField
        // yields for it.
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }
}
