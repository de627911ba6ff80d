/*
 * Maps the JSON keys of a product list node onto its Java fields. "name" goes to name, and
 * "page_product_list_sublists" goes to the camel-case field pageProductListSublists. The static
 * block registers this deserializer globally and then freezes the map. getJsonField resolves these
 * two keys locally and sends anything else to the base class.
 */
package com.facebook.localinfo.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class FetchPopularProductListGraphQLModels_AllProductsModel_PageProductListsModel_EdgesModel_NodeModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> FIELD_NAME_TO_JSON_FIELD_MAP;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$EdgesModel$NodeModel.class, new FetchPopularProductListGraphQLModels_AllProductsModel_PageProductListsModel_EdgesModel_NodeModelDeserializer());
        Map<String, FbJsonField> fields = Maps.newHashMap();
        Class<?> type = FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$EdgesModel$NodeModel.class;
        try {
            // JSON keys are snake case, while the Java fields are camel case. Each put pairs the
            // two explicitly, so nothing derives one from the other.
            fields.put("name", FbJsonField.jsonField(type.getDeclaredField("name")));
            fields.put("page_product_list_sublists", FbJsonField.jsonField(type.getDeclaredField("pageProductListSublists")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        FIELD_NAME_TO_JSON_FIELD_MAP = Collections.unmodifiableMap(fields);
    }

    public FetchPopularProductListGraphQLModels_AllProductsModel_PageProductListsModel_EdgesModel_NodeModelDeserializer() {
        init(FetchPopularProductListGraphQLModels$AllProductsModel$PageProductListsModel$EdgesModel$NodeModel.class);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = FIELD_NAME_TO_JSON_FIELD_MAP.get(fieldName);
        // A null lookup result means the key is not one of the two above. Only then is the base
        // class consulted.
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }
}
