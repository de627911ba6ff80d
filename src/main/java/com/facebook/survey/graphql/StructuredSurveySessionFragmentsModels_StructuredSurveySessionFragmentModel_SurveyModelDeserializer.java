/*
 * Maps id, name and survey_flow onto fields of
 * StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel for
 * FbJsonDeserializer. The keys are those of the StructuredSurveyFragmentModel deserializer, but
 * this table is bound to the SurveyModel class. The two models are therefore read through
 * separate, independently registered deserializers.
 */
package com.facebook.survey.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class StructuredSurveySessionFragmentsModels_StructuredSurveySessionFragmentModel_SurveyModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldNameToJsonFieldMap;

    static {
        // The instance is registered before the table is assigned. Its getJsonField reads
        // fieldNameToJsonFieldMap, which is set only at the end of this block.
        GlobalAutoGenDeserializerCache.registerDeserializer(StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel.class, new StructuredSurveySessionFragmentsModels_StructuredSurveySessionFragmentModel_SurveyModelDeserializer());
        Map<String, FbJsonField> fields = Maps.newHashMap();
        Class<?> type = StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel.class;
        try {
            fields.put("id", FbJsonField.jsonField(type.getDeclaredField("id")));
            fields.put("name", FbJsonField.jsonField(type.getDeclaredField("name")));
            // survey_flow binds to surveyFlow with no second class argument.
            fields.put("survey_flow", FbJsonField.jsonField(type.getDeclaredField("surveyFlow")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        fieldNameToJsonFieldMap = Collections.unmodifiableMap(fields);
    }

    public StructuredSurveySessionFragmentsModels_StructuredSurveySessionFragmentModel_SurveyModelDeserializer() {
        init(StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel.class);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = fieldNameToJsonFieldMap.get(fieldName);
        // id, name and survey_flow resolve here; everything else is looked up in
        // FbJsonDeserializer.
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }
}
