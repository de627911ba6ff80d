/*
 * Maps a control node's snake_case JSON keys to the model's fields. The static block registers an
 * instance with GlobalAutoGenDeserializerCache and fills an unmodifiable key-to-field table.
 * getJsonField answers from that table and defers unknown keys to FbJsonDeserializer.
 * Single-valued fields are registered by field alone; the two list fields also name their element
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

public class StructuredSurveySessionFragmentsModels_StructuredSurveyControlNodeFragmentModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldNameToJsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(StructuredSurveySessionFragmentsModels$StructuredSurveyControlNodeFragmentModel.class, new StructuredSurveySessionFragmentsModels_StructuredSurveyControlNodeFragmentModelDeserializer());
        Map<String, FbJsonField> fields = Maps.newHashMap();
        Class<?> type = StructuredSurveySessionFragmentsModels$StructuredSurveyControlNodeFragmentModel.class;
        try {
            // Each key must match its JSON name, and each field string must match the model's
            // field exactly: a mistyped field name throws from getDeclaredField and stops the
            // class from loading.
            fields.put("branch_default_page_index", FbJsonField.jsonField(type.getDeclaredField("branchDefaultPageIndex")));
            fields.put("branch_question_id", FbJsonField.jsonField(type.getDeclaredField("branchQuestionId")));
            fields.put("branch_subquestion_index", FbJsonField.jsonField(type.getDeclaredField("branchSubquestionIndex")));
            fields.put("branch_response_map", FbJsonField.jsonField(type.getDeclaredField("branchResponseMap")));
            fields.put("composite_control_node", FbJsonField.jsonField(type.getDeclaredField("compositeControlNode")));
            // composite_page_nodes is a list, so the nested control node model is given as the
            // type each entry is read into.
            fields.put("composite_page_nodes", FbJsonField.jsonField(type.getDeclaredField("compositePageNodes"), StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel.class));
            fields.put("direct_next_page_index", FbJsonField.jsonField(type.getDeclaredField("directNextPageIndex")));
            fields.put("node_type", FbJsonField.jsonField(type.getDeclaredField("nodeType")));
            fields.put("qe_next_page_index", FbJsonField.jsonField(type.getDeclaredField("qeNextPageIndex")));
            // random_next_page_indices lists Integer elements; branch_response_map and
            // composite_control_node are single objects and need no element class.
            fields.put("random_next_page_indices", FbJsonField.jsonField(type.getDeclaredField("randomNextPageIndices"), Integer.class));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        fieldNameToJsonFieldMap = Collections.unmodifiableMap(fields);
    }

    public StructuredSurveySessionFragmentsModels_StructuredSurveyControlNodeFragmentModelDeserializer() {
        init(StructuredSurveySessionFragmentsModels$StructuredSurveyControlNodeFragmentModel.class);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = fieldNameToJsonFieldMap.get(fieldName);
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }
}
