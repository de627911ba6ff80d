/*
 * Tells the shared FbJsonDeserializer machinery which Java field of
 * StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel each JSON key fills.
 * The static block first registers an instance with GlobalAutoGenDeserializerCache, then builds a
 * fixed key-to-field table. getJsonField answers from that table before falling back to the base
 * class.
 */
package com.facebook.survey.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class StructuredSurveySessionFragmentsModels_StructuredSurveyFlowFragmentModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldNameToJsonFieldMap;

    static {
        // Registration happens before the table is assigned, so the table must not be consulted
        // until this static block finishes.
        GlobalAutoGenDeserializerCache.registerDeserializer(StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel.class, new StructuredSurveySessionFragmentsModels_StructuredSurveyFlowFragmentModelDeserializer());
        Map<String, FbJsonField> fields = Maps.newHashMap();
        Class<?> type = StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel.class;
        try {
            fields.put("flow_type", FbJsonField.jsonField(type.getDeclaredField("flowType")));
            fields.put("initial_control_node", FbJsonField.jsonField(type.getDeclaredField("initialControlNode")));
            // Keys holding nested models also pass a model class to FbJsonField.jsonField; the
            // plain keys above pass only the field.
            fields.put("structured_survey_control_nodes", FbJsonField.jsonField(type.getDeclaredField("structuredSurveyControlNodes"), StructuredSurveySessionFragmentsModels$StructuredSurveyControlNodeFragmentModel.class));
            fields.put("structured_survey_flow_pages", FbJsonField.jsonField(type.getDeclaredField("structuredSurveyFlowPages"), StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel$StructuredSurveyFlowPagesModel.class));
        } catch (Exception e) {
            // A renamed or removed model field makes getDeclaredField throw NoSuchFieldException.
            // Rethrown unchecked here, it fails class initialization instead of leaving a partial
            // table.
            throw Throwables.propagate(e);
        }
        fieldNameToJsonFieldMap = Collections.unmodifiableMap(fields);
    }

    public StructuredSurveySessionFragmentsModels_StructuredSurveyFlowFragmentModelDeserializer() {
        init(StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel.class);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = fieldNameToJsonFieldMap.get(fieldName);
        // A key such as flow_type is answered from the table; any key absent from it is left to
        // FbJsonDeserializer.
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }
}
