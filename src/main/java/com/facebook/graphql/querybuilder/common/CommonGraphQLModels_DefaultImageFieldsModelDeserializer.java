/*
 * Gives the shared FbJsonDeserializer the one JSON key of DefaultImageFieldsModel, "uri", tied by
 * reflection to its uri field. The static block registers an instance in the global cache and
 * builds the unmodifiable map once, when the class loads.
 */
package com.facebook.graphql.querybuilder.common;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class CommonGraphQLModels_DefaultImageFieldsModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldNameToJsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(CommonGraphQLModels.DefaultImageFieldsModel.class, new CommonGraphQLModels_DefaultImageFieldsModelDeserializer());
        Map<String, FbJsonField> jsonFields = Maps.newHashMap();
        try {
            // A renamed uri field makes getDeclaredField throw, and the propagated exception fails
            // this class's static initialization.
            jsonFields.put("uri", FbJsonField.jsonField(CommonGraphQLModels.DefaultImageFieldsModel.class.getDeclaredField("uri")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        fieldNameToJsonFieldMap = Collections.unmodifiableMap(jsonFields);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = fieldNameToJsonFieldMap.get(fieldName);
        // Unknown names fall back to the base class's lookup instead of returning null here.
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }

    public CommonGraphQLModels_DefaultImageFieldsModelDeserializer() {
        init(CommonGraphQLModels.DefaultImageFieldsModel.class);
    }
}
