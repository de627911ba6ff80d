/*
 * Maps the JSON key edges onto the lists model's edges field, and names EdgesModel as the element
 * type of that list. Loading the class registers an instance with the global cache and then
 * freezes the lookup table.
 */
package com.facebook.localinfo.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class FetchPopularProductListGraphQLModels_AllProductsModel_PageProductListsModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> FIELD_NAME_TO_JSON_FIELD_MAP;

    static {
        // The instance is created before FIELD_NAME_TO_JSON_FIELD_MAP is assigned, so the init
        // call in its constructor runs while the map is still null; init must not reach
        // getJsonField at that point, or the map lookup throws NullPointerException.
        GlobalAutoGenDeserializerCache.registerDeserializer(FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel.class, new FetchPopularProductListGraphQLModels_AllProductsModel_PageProductListsModelDeserializer());
        Map<String, FbJsonField> fields = Maps.newHashMap();
        Class<?> type = FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel.class;
        try {
            fields.put("edges", FbJsonField.jsonField(type.getDeclaredField("edges"), FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$EdgesModel.class));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        FIELD_NAME_TO_JSON_FIELD_MAP = Collections.unmodifiableMap(fields);
    }

    public FetchPopularProductListGraphQLModels_AllProductsModel_PageProductListsModelDeserializer() {
        init(FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel.class);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = FIELD_NAME_TO_JSON_FIELD_MAP.get(fieldName);
        // Keys missing from the table go to the base class lookup.
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }
}
