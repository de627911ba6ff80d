/*
 * Maps the top-level popular product list data JSON onto its model. "__type__" goes to
 * graphqlObjectType, "popular_at_products" to popularAtProducts and "page_product_lists" to
 * pageProductLists. The static block registers this deserializer globally and builds the map once.
 * getJsonField resolves these keys locally before deferring to the base class.
 */
package com.facebook.localinfo.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class FetchPopularProductListGraphQLModels_PopularProductListDataModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> FIELD_NAME_TO_JSON_FIELD_MAP;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(FetchPopularProductListGraphQLModels$PopularProductListDataModel.class, new FetchPopularProductListGraphQLModels_PopularProductListDataModelDeserializer());
        Map<String, FbJsonField> fields = Maps.newHashMap();
        Class<?> type = FetchPopularProductListGraphQLModels$PopularProductListDataModel.class;
        try {
            // Unlike the other mappings, the JSON key "__type__" does not resemble the field name
            // graphqlObjectType. The pairing exists only here.
            fields.put("__type__", FbJsonField.jsonField(type.getDeclaredField("graphqlObjectType")));
            // All three lookups share one try block. A missing field in any of them fails class
            // initialization for the whole deserializer.
            fields.put("popular_at_products", FbJsonField.jsonField(type.getDeclaredField("popularAtProducts")));
            fields.put("page_product_lists", FbJsonField.jsonField(type.getDeclaredField("pageProductLists")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        FIELD_NAME_TO_JSON_FIELD_MAP = Collections.unmodifiableMap(fields);
    }

    public FetchPopularProductListGraphQLModels_PopularProductListDataModelDeserializer() {
        init(FetchPopularProductListGraphQLModels$PopularProductListDataModel.class);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = FIELD_NAME_TO_JSON_FIELD_MAP.get(fieldName);
        // Keys outside the three mapped here are resolved by the base class.
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }
}
