/*
 * Builds, once at class initialization, the read-only table that binds the keys node_type and
 * direct_next_page_index to fields of GraphQLStructuredSurveyControlNode. It also registers an
 * instance with GlobalAutoGenDeserializerCache. getJsonField answers from this table and defers
 * any other key to FbJsonDeserializer.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class GraphQLStructuredSurveyControlNodeDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(GraphQLStructuredSurveyControlNode.class, new GraphQLStructuredSurveyControlNodeDeserializer());
        Map<String, FbJsonField> jsonFields = Maps.newHashMap();
        try {
            // Field names are looked up by reflection, so renaming either field makes
            // getDeclaredField fail and class initialization abort through Throwables.propagate.
            jsonFields.put("node_type", FbJsonField.jsonField(GraphQLStructuredSurveyControlNode.class.getDeclaredField("nodeType")));
            jsonFields.put("direct_next_page_index", FbJsonField.jsonField(GraphQLStructuredSurveyControlNode.class.getDeclaredField("directNextPageIndex")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(jsonFields);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = jsonFieldMap.get(fieldName);
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }

    public GraphQLStructuredSurveyControlNodeDeserializer() {
        // Every instance, including the one registered in the static block, passes the model class
        // to the superclass init when it is built.
        init(GraphQLStructuredSurveyControlNode.class);
    }
}
