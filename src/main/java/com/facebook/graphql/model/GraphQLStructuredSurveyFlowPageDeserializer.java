/*
 * Registers a deserializer for flow pages in the global cache when the class loads, and maps the
 * JSON name buckets to the page's private buckets field, with the bucket class as its element
 * type. getJsonField looks a name up here first, then in the base deserializer.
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

public class GraphQLStructuredSurveyFlowPageDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(GraphQLStructuredSurveyFlowPage.class, new GraphQLStructuredSurveyFlowPageDeserializer());
        Map<String, FbJsonField> jsonFields;
        try {
            jsonFields = Maps.newHashMap();
            // Throws at class load if the page model's field is renamed, since getDeclaredField
            // looks it up by this exact string.
            jsonFields.put("buckets", FbJsonField.jsonField(GraphQLStructuredSurveyFlowPage.class.getDeclaredField("buckets"), GraphQLStructuredSurveyFlowBucket.class));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(jsonFields);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = jsonFieldMap.get(fieldName);
        // Names not in this map are passed on to the base class instead of being answered here.
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> jsonFields = Sets.newHashSet();
        jsonFields.addAll(jsonFieldMap.keySet());
        Set<String> superClassFields = FbJsonDeserializer.getJsonFields();
        if (superClassFields != null) {
            jsonFields.addAll(superClassFields);
        }
        return jsonFields;
    }

    public GraphQLStructuredSurveyFlowPageDeserializer() {
        init(GraphQLStructuredSurveyFlowPage.class);
    }
}
