/*
 * Maps JSON keys of a story object onto the declared fields of GraphQLStory so that
 * FbJsonDeserializer can fill them by reflection. The static block runs once, when the class is
 * initialized. It registers an instance with GlobalAutoGenDeserializerCache and builds the
 * read-only key table that getJsonField consults first.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class GraphQLStoryDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(GraphQLStory.class, new GraphQLStoryDeserializer());
        Map<String, FbJsonField> jsonFields = Maps.newHashMap();
        try {
            // Each field name must match a field declared on GraphQLStory. getDeclaredField throws
            // NoSuchFieldException on a rename, which aborts class initialization.
            jsonFields.put("id", FbJsonField.jsonField(GraphQLStory.class.getDeclaredField("id")));
            jsonFields.put("cache_id", FbJsonField.jsonField(GraphQLStory.class.getDeclaredField("cacheId")));
            jsonFields.put("tracking_codes", FbJsonField.jsonField(GraphQLStory.class.getDeclaredField("trackingCodes")));
            jsonFields.put("feedback", FbJsonField.jsonField(GraphQLStory.class.getDeclaredField("feedback")));
            jsonFields.put("to", FbJsonField.jsonField(GraphQLStory.class.getDeclaredField("to")));
            jsonFields.put("title", FbJsonField.jsonField(GraphQLStory.class.getDeclaredField("title")));
            // The JSON key url feeds the field urlString, so key and field names need not match.
            jsonFields.put("url", FbJsonField.jsonField(GraphQLStory.class.getDeclaredField("urlString")));
            // The extra class argument gives GraphQLStoryAttachment as the element class of the
            // attachments field.
            jsonFields.put("attachments", FbJsonField.jsonField(GraphQLStory.class.getDeclaredField("attachments"), GraphQLStoryAttachment.class));
            jsonFields.put("is_sponsored", FbJsonField.jsonField(GraphQLStory.class.getDeclaredField("isSponsored")));
        } catch (Exception e) {
            // Throwables.propagate rethrows the reflection failure unchecked, so a missing field
            // surfaces as an ExceptionInInitializerError when this class is first used.
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(jsonFields);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = jsonFieldMap.get(fieldName);
        // Keys absent from the table, such as an unknown key, go to the superclass lookup instead
        // of returning null here.
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }

    public GraphQLStoryDeserializer() {
        init(GraphQLStory.class);
    }
}
