/*
 * Maps the JSON keys of a feedback object onto fields of GraphQLFeedback, which are filled by
 * reflection. One instance is registered as that class's deserializer when this class is first
 * initialized. getJsonField answers from the fixed table and passes any other key to the base
 * class.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class GraphQLFeedbackDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(GraphQLFeedback.class, new GraphQLFeedbackDeserializer());
        Map<String, FbJsonField> jsonFields = Maps.newHashMap();
        try {
            jsonFields.put("id", FbJsonField.jsonField(GraphQLFeedback.class.getDeclaredField("id")));
            jsonFields.put("legacy_api_post_id", FbJsonField.jsonField(GraphQLFeedback.class.getDeclaredField("legacyApiPostId")));
            jsonFields.put("does_viewer_like", FbJsonField.jsonField(GraphQLFeedback.class.getDeclaredField("doesViewerLike")));
            jsonFields.put("like_count", FbJsonField.jsonField(GraphQLFeedback.class.getDeclaredField("likeCount")));
            jsonFields.put("is_placeholder", FbJsonField.jsonField(GraphQLFeedback.class.getDeclaredField("isPlaceholder")));
            // comments also passes GraphQLComment.class, the same two-argument form that
            // attachments use for their action_links list.
            jsonFields.put("comments", FbJsonField.jsonField(GraphQLFeedback.class.getDeclaredField("comments"), GraphQLComment.class));
        } catch (Exception e) {
            // A renamed Java field makes getDeclaredField throw, and the unchecked rethrow fails
            // class initialization.
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(jsonFields);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = jsonFieldMap.get(fieldName);
        // For example, "like_count" yields the likeCount entry, while a key outside the table
        // falls through to the base class.
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }

    public GraphQLFeedbackDeserializer() {
        init(GraphQLFeedback.class);
    }
}
