/*
 * Maps the JSON keys of a branch node response map onto the model's fields for FbJsonDeserializer.
 * Loading the class registers one instance under the model class with
 * GlobalAutoGenDeserializerCache. It also builds a fixed, unmodifiable table from snake_case keys
 * to reflected fields, with Integer as the element type of both lists. getJsonField looks a key up
 * in that table and defers to the superclass for keys it lacks.
 */
package com.facebook.survey.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class StructuredSurveySessionFragmentsModels_StructuredSurveyBranchNodeResponseMapFragmentModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldNameToJsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(StructuredSurveySessionFragmentsModels$StructuredSurveyBranchNodeResponseMapFragmentModel.class, new StructuredSurveySessionFragmentsModels_StructuredSurveyBranchNodeResponseMapFragmentModelDeserializer());
        Map<String, FbJsonField> fields = Maps.newHashMap();
        Class<?> type = StructuredSurveySessionFragmentsModels$StructuredSurveyBranchNodeResponseMapFragmentModel.class;
        // getDeclaredField throws if a model field is renamed. Rethrown from the static block, the
        // error fails class initialization, so this deserializer can't load at all.
        try {
            fields.put("answer_option_values", FbJsonField.jsonField(type.getDeclaredField("answerOptionValues"), Integer.class));
            fields.put("destination_indices", FbJsonField.jsonField(type.getDeclaredField("destinationIndices"), Integer.class));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        fieldNameToJsonFieldMap = Collections.unmodifiableMap(fields);
    }

    public StructuredSurveySessionFragmentsModels_StructuredSurveyBranchNodeResponseMapFragmentModelDeserializer() {
        init(StructuredSurveySessionFragmentsModels$StructuredSurveyBranchNodeResponseMapFragmentModel.class);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = fieldNameToJsonFieldMap.get(fieldName);
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }
}
