/*
 * Maps option_text and option_value onto the optionText and optionValue fields of
 * StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel, the class
 * the question deserializer pairs with response_options. A static block registers an instance with
 * GlobalAutoGenDeserializerCache and builds the two-entry table that getJsonField checks before
 * the base class.
 */
package com.facebook.survey.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class StructuredSurveySessionFragmentsModels_StructuredSurveyResponseOptionFragmentModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldNameToJsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel.class, new StructuredSurveySessionFragmentsModels_StructuredSurveyResponseOptionFragmentModelDeserializer());
        Map<String, FbJsonField> fields = Maps.newHashMap();
        Class<?> type = StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel.class;
        try {
            fields.put("option_text", FbJsonField.jsonField(type.getDeclaredField("optionText")));
            // Both keys pass only the field, so neither is paired with a nested model class.
            fields.put("option_value", FbJsonField.jsonField(type.getDeclaredField("optionValue")));
        } catch (Exception e) {
            // A missing field stops class initialization; the unmodifiable table is assigned only
            // once both entries succeed.
            throw Throwables.propagate(e);
        }
        fieldNameToJsonFieldMap = Collections.unmodifiableMap(fields);
    }

    public StructuredSurveySessionFragmentsModels_StructuredSurveyResponseOptionFragmentModelDeserializer() {
        init(StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel.class);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = fieldNameToJsonFieldMap.get(fieldName);
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }
}
