/*
 * Gives the shared FbJsonDeserializer the one JSON key of DefaultTextWithEntitiesLongFieldsModel,
 * "text", tied by reflection to the nested class's text field. The static block registers an
 * instance in the global cache and builds the unmodifiable map once, when the class loads.
 */
package com.facebook.graphql.querybuilder.common;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class CommonGraphQL2Models_DefaultTextWithEntitiesLongFieldsModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(CommonGraphQL2Models.DefaultTextWithEntitiesLongFieldsModel.class, new CommonGraphQL2Models_DefaultTextWithEntitiesLongFieldsModelDeserializer());
        Map<String, FbJsonField> jsonFields = Maps.newHashMap();
        try {
            // The model is a nested class, so the lookup goes through
            // CommonGraphQL2Models.DefaultTextWithEntitiesLongFieldsModel. A renamed field fails
            // the class initialization right here.
            jsonFields.put("text", FbJsonField.jsonField(CommonGraphQL2Models.DefaultTextWithEntitiesLongFieldsModel.class.getDeclaredField("text")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(jsonFields);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = jsonFieldMap.get(fieldName);
        // Unknown names fall back to the base class instead of returning null.
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }

    public CommonGraphQL2Models_DefaultTextWithEntitiesLongFieldsModelDeserializer() {
        init(CommonGraphQL2Models.DefaultTextWithEntitiesLongFieldsModel.class);
    }
}
