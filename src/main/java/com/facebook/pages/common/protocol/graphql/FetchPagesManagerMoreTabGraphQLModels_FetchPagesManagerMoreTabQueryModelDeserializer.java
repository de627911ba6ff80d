/*
 * Maps the three JSON keys of the query result object to reflected fields of its model. Loading
 * the class runs the static block once: it registers an instance in GlobalAutoGenDeserializerCache
 * and builds an unmodifiable table from key to field. getJsonField answers from that table and
 * falls back to the superclass for other names.
 */
package com.facebook.pages.common.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class FetchPagesManagerMoreTabGraphQLModels_FetchPagesManagerMoreTabQueryModelDeserializer extends FbJsonDeserializer {
    /**
     * Three entries, built once and read-only afterwards.
     */
    public static final Map<String, FbJsonField> FIELD_NAME_TO_JSON_FIELD_MAP;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel.class, new FetchPagesManagerMoreTabGraphQLModels_FetchPagesManagerMoreTabQueryModelDeserializer());
        Map<String, FbJsonField> fields = Maps.newHashMap();
        Class<?> type = FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel.class;
        try {
            fields.put("admin_info", FbJsonField.jsonField(type.getDeclaredField("adminInfo")));
            // This key is not a snake_case form of its field: __type__ maps to graphqlObjectType,
            // so that name must stay in step with the serializer.
            fields.put("__type__", FbJsonField.jsonField(type.getDeclaredField("graphqlObjectType")));
            fields.put("should_show_reviews_on_profile", FbJsonField.jsonField(type.getDeclaredField("shouldShowReviewsOnProfile")));
        } catch (Exception e) {
            // If any field is missing, class initialization fails with an unchecked exception.
            throw Throwables.propagate(e);
        }
        FIELD_NAME_TO_JSON_FIELD_MAP = Collections.unmodifiableMap(fields);
    }

    public FetchPagesManagerMoreTabGraphQLModels_FetchPagesManagerMoreTabQueryModelDeserializer() {
        init(FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel.class);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = FIELD_NAME_TO_JSON_FIELD_MAP.get(fieldName);
        // For example, admin_info and __type__ resolve locally, while any other key is answered by
        // the superclass.
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }
}
