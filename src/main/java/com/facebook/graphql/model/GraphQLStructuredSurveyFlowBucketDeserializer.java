/*
 * Registers a deserializer for the bucket class in the global cache when the class loads, and maps
 * the JSON name questions to the bucket's private questions field. getJsonField looks a name up in
 * this map first and falls back to the base deserializer.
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

public class GraphQLStructuredSurveyFlowBucketDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(GraphQLStructuredSurveyFlowBucket.class, new GraphQLStructuredSurveyFlowBucketDeserializer());
        Map<String, FbJsonField> jsonFields;
        try {
            jsonFields = Maps.newHashMap();
            // The string must match the model's declared field name, or getDeclaredField throws
            // and the propagated exception fails class loading; the element class marks the list
            // as holding questions.
            jsonFields.put("questions", FbJsonField.jsonField(GraphQLStructuredSurveyFlowBucket.class.getDeclaredField("questions"), GraphQLStructuredSurveyQuestion.class));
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

    public static Set<String> getJsonFields() {
        Set<String> jsonFields = Sets.newHashSet();
        // Returns a fresh set joining these keys with any keys the base class reports; a null base
        // set adds nothing.
        jsonFields.addAll(jsonFieldMap.keySet());
        Set<String> superClassFields = FbJsonDeserializer.getJsonFields();
        if (superClassFields != null) {
            jsonFields.addAll(superClassFields);
        }
        return jsonFields;
    }

    public GraphQLStructuredSurveyFlowBucketDeserializer() {
        init(GraphQLStructuredSurveyFlowBucket.class);
    }
}
