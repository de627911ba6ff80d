/*
 * Reads a sublist's products model from JSON by mapping "edges" to the model's edges field. That
 * mapping also carries the products edges model class, so the base machinery receives the type for
 * the entries. Registration and map construction both happen once, in the static block.
 * getJsonField falls back to the base class for other keys.
 */
package com.facebook.localinfo.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class FetchPopularProductListGraphQLModels_PageProductSublistsModel_EdgesModel_NodeModel_PageProductListProductsModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> FIELD_NAME_TO_JSON_FIELD_MAP;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel$PageProductListProductsModel.class, new FetchPopularProductListGraphQLModels_PageProductSublistsModel_EdgesModel_NodeModel_PageProductListProductsModelDeserializer());
        Map<String, FbJsonField> fields = Maps.newHashMap();
        Class<?> type = FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel$PageProductListProductsModel.class;
        try {
            // The second argument names the class used for the edges entries. If the products
            // edges model class is renamed or moved, this reference must change too.
            fields.put("edges", FbJsonField.jsonField(type.getDeclaredField("edges"), FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel$PageProductListProductsModel$PageProductListProductsEdgesModel.class));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        FIELD_NAME_TO_JSON_FIELD_MAP = Collections.unmodifiableMap(fields);
    }

    public FetchPopularProductListGraphQLModels_PageProductSublistsModel_EdgesModel_NodeModel_PageProductListProductsModelDeserializer() {
        // init is given the products model class, so the base class reads JSON into that type.
        init(FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel$NodeModel$PageProductListProductsModel.class);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = FIELD_NAME_TO_JSON_FIELD_MAP.get(fieldName);
        // An unmapped key gets its answer from the base class, not null from here.
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }
}
