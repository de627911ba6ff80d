/*
 * Maps the edges and page_info JSON keys of PopularAtProductsModel onto its edges and pageInfo
 * fields. This deserializer registers itself in GlobalAutoGenDeserializerCache when the class
 * loads. FIELD_MAP is built once and made unmodifiable; getJsonField reads it and falls back to
 * the superclass for other keys.
 */
package com.facebook.localinfo.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class PopularProductFragmentsModels_PopularProductsModel_PopularAtProductsModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> FIELD_MAP;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel.class, new PopularProductFragmentsModels_PopularProductsModel_PopularAtProductsModelDeserializer());
        Map<String, FbJsonField> fields = Maps.newHashMap();
        Class<?> type = PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel.class;
        try {
            // Unlike page_info, the edges entry also passes EdgesModel.class, the element type of
            // the edges list.
            fields.put("edges", FbJsonField.jsonField(type.getDeclaredField("edges"), PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel$EdgesModel.class));
            fields.put("page_info", FbJsonField.jsonField(type.getDeclaredField("pageInfo")));
        } catch (Exception e) {
            // A missing edges or pageInfo field makes class initialisation fail through this
            // rethrow.
            throw Throwables.propagate(e);
        }
        FIELD_MAP = Collections.unmodifiableMap(fields);
    }

    public PopularProductFragmentsModels_PopularProductsModel_PopularAtProductsModelDeserializer() {
        init(PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel.class);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = FIELD_MAP.get(fieldName);
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }
}
