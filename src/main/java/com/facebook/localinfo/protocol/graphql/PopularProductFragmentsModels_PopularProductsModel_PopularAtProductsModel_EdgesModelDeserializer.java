/*
 * Maps the node JSON key of EdgesModel onto its node field, a PageProductModel. The static block
 * registers an instance in GlobalAutoGenDeserializerCache, then builds and freezes FIELD_MAP.
 * getJsonField answers from that map and defers any other key to FbJsonDeserializer.
 */
package com.facebook.localinfo.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class PopularProductFragmentsModels_PopularProductsModel_PopularAtProductsModel_EdgesModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> FIELD_MAP;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel$EdgesModel.class, new PopularProductFragmentsModels_PopularProductsModel_PopularAtProductsModel_EdgesModelDeserializer());
        Map<String, FbJsonField> fields = Maps.newHashMap();
        Class<?> type = PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel$EdgesModel.class;
        try {
            // node is the only key. If the field cannot be found, Throwables.propagate rethrows
            // unchecked and the class fails to load.
            fields.put("node", FbJsonField.jsonField(type.getDeclaredField("node")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        FIELD_MAP = Collections.unmodifiableMap(fields);
    }

    public PopularProductFragmentsModels_PopularProductsModel_PopularAtProductsModel_EdgesModelDeserializer() {
        init(PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel$EdgesModel.class);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = FIELD_MAP.get(fieldName);
        // For example, a lookup of node returns the mapped field, while cursor goes to the
        // superclass.
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }
}
