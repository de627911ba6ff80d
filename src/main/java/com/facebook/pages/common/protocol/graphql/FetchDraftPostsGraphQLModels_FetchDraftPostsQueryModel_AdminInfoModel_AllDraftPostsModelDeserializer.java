/*
 * Tells FbJsonDeserializer which field of the draft-posts connection model each JSON key fills.
 * The static block runs once, at class load. It registers an instance with
 * GlobalAutoGenDeserializerCache and then maps count, edges and page_info to count, edges and
 * pageInfo in a read-only map. getJsonField checks that map before it falls back to the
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

public class FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModel_AdminInfoModel_AllDraftPostsModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldNameToJsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel.class, new FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModel_AdminInfoModel_AllDraftPostsModelDeserializer());
        Map<String, FbJsonField> fields = Maps.newHashMap();
        Class<?> type = FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel.class;
        try {
            fields.put("count", FbJsonField.jsonField(type.getDeclaredField("count")));
            // The extra class names the type of the list's elements, so each entry under edges is
            // read as an EdgesModel.
            fields.put("edges", FbJsonField.jsonField(type.getDeclaredField("edges"), FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel$EdgesModel.class));
            fields.put("page_info", FbJsonField.jsonField(type.getDeclaredField("pageInfo")));
        } catch (Exception e) {
            // Rethrows the reflection failure unchecked, so any missing field of the three makes
            // loading this class fail rather than leaving a key unmapped.
            throw Throwables.propagate(e);
        }
        fieldNameToJsonFieldMap = Collections.unmodifiableMap(fields);
    }

    public FetchDraftPostsGraphQLModels_FetchDraftPostsQueryModel_AdminInfoModel_AllDraftPostsModelDeserializer() {
        init(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel.class);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = fieldNameToJsonFieldMap.get(fieldName);
        // For example, page_info resolves from the map, while an unlisted key goes to
        // super.getJsonField.
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }
}
