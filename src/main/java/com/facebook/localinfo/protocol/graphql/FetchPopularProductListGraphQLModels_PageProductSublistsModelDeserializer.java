/*
 * Reads a product sublists model from JSON, where the only key it maps itself is "edges". Unlike
 * the single-node mappings, the edges entry also names the class of its elements. The instance is
 * registered globally and the map is built once, at class initialization.
 */
package com.facebook.localinfo.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class FetchPopularProductListGraphQLModels_PageProductSublistsModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> FIELD_NAME_TO_JSON_FIELD_MAP;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(FetchPopularProductListGraphQLModels$PageProductSublistsModel.class, new FetchPopularProductListGraphQLModels_PageProductSublistsModelDeserializer());
        Map<String, FbJsonField> fields = Maps.newHashMap();
        Class<?> type = FetchPopularProductListGraphQLModels$PageProductSublistsModel.class;
        try {
            // This two-argument jsonField also passes the sublists edges model class, which the
            // plain field mappings elsewhere do not supply. If that class is renamed, the code
            // here must change with it.
            fields.put("edges", FbJsonField.jsonField(type.getDeclaredField("edges"), FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel.class));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        FIELD_NAME_TO_JSON_FIELD_MAP = Collections.unmodifiableMap(fields);
    }

    public FetchPopularProductListGraphQLModels_PageProductSublistsModelDeserializer() {
        init(FetchPopularProductListGraphQLModels$PageProductSublistsModel.class);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = FIELD_NAME_TO_JSON_FIELD_MAP.get(fieldName);
        // Any key other than "edges" falls through to the base class.
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }
}
