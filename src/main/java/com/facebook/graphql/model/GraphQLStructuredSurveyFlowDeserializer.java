/*
 * Registers a JSON deserializer for the survey flow in the global cache when the class loads, and
 * builds the map from the four JSON names to the flow's private fields. The flow model returns
 * this same map from getGraphQLFieldNameToJsonFieldMap, and getJsonField consults it before the
 * base deserializer.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class GraphQLStructuredSurveyFlowDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(GraphQLStructuredSurveyFlow.class, new GraphQLStructuredSurveyFlowDeserializer());
        Map<String, FbJsonField> jsonFields;
        try {
            jsonFields = Maps.newHashMap();
            // The two single-value fields need no element class; the two list fields after them
            // pass the class of their elements.
            jsonFields.put("flow_type", FbJsonField.jsonField(GraphQLStructuredSurveyFlow.class.getDeclaredField("flowType")));
            jsonFields.put("initial_control_node", FbJsonField.jsonField(GraphQLStructuredSurveyFlow.class.getDeclaredField("initialControlNode")));
            jsonFields.put("structured_survey_control_nodes", FbJsonField.jsonField(GraphQLStructuredSurveyFlow.class.getDeclaredField("structuredSurveyControlNodes"), GraphQLStructuredSurveyControlNode.class));
            jsonFields.put("structured_survey_flow_pages", FbJsonField.jsonField(GraphQLStructuredSurveyFlow.class.getDeclaredField("structuredSurveyFlowPages"), GraphQLStructuredSurveyFlowPage.class));
        } catch (Exception e) {
            // A missing field name fails here, which aborts class loading instead of leaving a
            // partial map.
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(jsonFields);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = jsonFieldMap.get(fieldName);
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> jsonFields = Sets.newHashSet();
        // Builds a new set on each call, so callers may change it without touching the shared
        // unmodifiable map.
        jsonFields.addAll(jsonFieldMap.keySet());
        Set<String> superClassFields = FbJsonDeserializer.getJsonFields();
        if (superClassFields != null) {
            jsonFields.addAll(superClassFields);
        }
        return jsonFields;
    }

    public GraphQLStructuredSurveyFlowDeserializer() {
        init(GraphQLStructuredSurveyFlow.class);
    }
}
