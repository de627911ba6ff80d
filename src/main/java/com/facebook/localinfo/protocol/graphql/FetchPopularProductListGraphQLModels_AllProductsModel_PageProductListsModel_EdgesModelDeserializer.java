/*
 * Tells the shared deserializer machinery how to read an edges model from JSON. A static map ties
 * the JSON key "node" to the model's node field, wrapped as an FbJsonField. getJsonField checks
 * that map first and only then defers to the base class. The static block registers one instance
 * globally and builds the map once, at class initialization.
 */
package com.facebook.localinfo.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class FetchPopularProductListGraphQLModels_AllProductsModel_PageProductListsModel_EdgesModelDeserializer extends FbJsonDeserializer {
    /**
     * Keyed by JSON name. The map is read-only once the static block ends, so a later put throws
     * UnsupportedOperationException.
     */
    public static final Map<String, FbJsonField> FIELD_NAME_TO_JSON_FIELD_MAP;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$EdgesModel.class, new FetchPopularProductListGraphQLModels_AllProductsModel_PageProductListsModel_EdgesModelDeserializer());
        Map<String, FbJsonField> fields = Maps.newHashMap();
        Class<?> type = FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$EdgesModel.class;
        try {
            // getDeclaredField needs the exact Java field name. Renaming node in the model makes
            // this throw NoSuchFieldException, which fails class initialization.
            fields.put("node", FbJsonField.jsonField(type.getDeclaredField("node")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        FIELD_NAME_TO_JSON_FIELD_MAP = Collections.unmodifiableMap(fields);
    }

    public FetchPopularProductListGraphQLModels_AllProductsModel_PageProductListsModel_EdgesModelDeserializer() {
        init(FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$EdgesModel.class);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = FIELD_NAME_TO_JSON_FIELD_MAP.get(fieldName);
        // Keys in the map win over the base class. For example, "node" comes from the map, while
        // any other name is answered by super.getJsonField.
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }
}
