/*
 * Tells FbJsonDeserializer which field of FetchDraftPostsQueryModel each JSON key fills. The
 * static block runs once, when the class is loaded. It registers an instance with
 * GlobalAutoGenDeserializerCache and then maps admin_info to adminInfo and __type__ to
 * graphqlObjectType. getJsonField checks that read-only map before it falls back to the
 * superclass.
 */
package com.facebook.pages.common.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldNameToJsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel.class, new FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModelDeserializer());
        Map<String, FbJsonField> fields = Maps.newHashMap();
        Class<?> type = FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel.class;
        try {
            fields.put("admin_info", FbJsonField.jsonField(type.getDeclaredField("adminInfo")));
            fields.put("__type__", FbJsonField.jsonField(type.getDeclaredField("graphqlObjectType")));
        } catch (Exception e) {
            // Rethrows the reflection failure unchecked, so a renamed or missing model field makes
            // loading this class fail instead of leaving a key unmapped.
            throw Throwables.propagate(e);
        }
        fieldNameToJsonFieldMap = Collections.unmodifiableMap(fields);
    }

    public FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModelDeserializer() {
        init(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel.class);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = fieldNameToJsonFieldMap.get(fieldName);
        // For example, admin_info resolves from the map, while any unlisted key goes to
        // super.getJsonField.
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }
}
