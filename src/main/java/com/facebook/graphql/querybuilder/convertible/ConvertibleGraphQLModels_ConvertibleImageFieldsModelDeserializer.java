/*
 * Gives the shared FbJsonDeserializer the one JSON key of ConvertibleImageFieldsModel, "uri", tied
 * by reflection to its uri field. The static block registers an instance in the global cache and
 * builds the unmodifiable map once, when the class loads.
 */
package com.facebook.graphql.querybuilder.convertible;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class ConvertibleGraphQLModels_ConvertibleImageFieldsModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(ConvertibleGraphQLModels.ConvertibleImageFieldsModel.class, new ConvertibleGraphQLModels_ConvertibleImageFieldsModelDeserializer());
        Map<String, FbJsonField> jsonFields = Maps.newHashMap();
        try {
            // A renamed uri field makes getDeclaredField throw, and propagating the exception
            // fails the static initialization the first time the class loads.
            jsonFields.put("uri", FbJsonField.jsonField(ConvertibleGraphQLModels.ConvertibleImageFieldsModel.class.getDeclaredField("uri")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(jsonFields);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = jsonFieldMap.get(fieldName);
        // Names not in the map go to the base class's lookup.
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }

    public ConvertibleGraphQLModels_ConvertibleImageFieldsModelDeserializer() {
        init(ConvertibleGraphQLModels.ConvertibleImageFieldsModel.class);
    }
}
