/*
 * Tells FbJsonDeserializer which field of the admin info model each JSON key fills. The static
 * block runs once, at class load. It registers an instance with GlobalAutoGenDeserializerCache and
 * then maps all_draft_posts to allDraftPosts in a read-only map. getJsonField checks that map
 * before it falls back to the superclass.
 */
package com.facebook.pages.common.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModel_AdminInfoModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldNameToJsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel.class, new FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModel_AdminInfoModelDeserializer());
        Map<String, FbJsonField> fields = Maps.newHashMap();
        Class<?> type = FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel.class;
        try {
            fields.put("all_draft_posts", FbJsonField.jsonField(type.getDeclaredField("allDraftPosts")));
        } catch (Exception e) {
            // Rethrows the reflection failure unchecked, so a missing allDraftPosts field makes
            // loading this class fail instead of leaving the key unmapped.
            throw Throwables.propagate(e);
        }
        fieldNameToJsonFieldMap = Collections.unmodifiableMap(fields);
    }

    public FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModel_AdminInfoModelDeserializer() {
        init(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel.class);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = fieldNameToJsonFieldMap.get(fieldName);
        // For example, all_draft_posts resolves from the map, while any other key goes to
        // super.getJsonField.
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }
}
