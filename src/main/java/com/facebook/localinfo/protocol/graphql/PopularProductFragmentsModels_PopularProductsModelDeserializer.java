/*
 * Maps the popular_at_products JSON key onto PopularProductsModel's popularAtProducts field. The
 * static block registers an instance in GlobalAutoGenDeserializerCache, then builds FIELD_MAP
 * once. getJsonField answers from that map and defers other names to FbJsonDeserializer.
 */
package com.facebook.localinfo.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class PopularProductFragmentsModels_PopularProductsModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> FIELD_MAP;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(PopularProductFragmentsModels$PopularProductsModel.class, new PopularProductFragmentsModels_PopularProductsModelDeserializer());
        Map<String, FbJsonField> fields = Maps.newHashMap();
        Class<?> type = PopularProductFragmentsModels$PopularProductsModel.class;
        try {
            fields.put("popular_at_products", FbJsonField.jsonField(type.getDeclaredField("popularAtProducts")));
        } catch (Exception e) {
            // Any reflection failure, such as a missing popularAtProducts field, is rethrown
            // unchecked, so the class fails to initialise rather than run without the mapping.
            throw Throwables.propagate(e);
        }
        FIELD_MAP = Collections.unmodifiableMap(fields);
    }

    public PopularProductFragmentsModels_PopularProductsModelDeserializer() {
        init(PopularProductFragmentsModels$PopularProductsModel.class);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = FIELD_MAP.get(fieldName);
        // A null from FIELD_MAP, not an exception, triggers the fallback.
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }
}
