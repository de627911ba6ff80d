/*
 * Registers the deserializer for GraphQLImage when this class is first initialized. It maps the
 * only JSON key, uri, onto the private uri field and leaves every other key to the base class.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class GraphQLImageDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(GraphQLImage.class, new GraphQLImageDeserializer());
        Map<String, FbJsonField> jsonFields = Maps.newHashMap();
        try {
            jsonFields.put("uri", FbJsonField.jsonField(GraphQLImage.class.getDeclaredField("uri")));
        } catch (Exception e) {
            // If the uri field were renamed, getDeclaredField would throw and class initialization
            // would fail with the wrapped exception.
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(jsonFields);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = jsonFieldMap.get(fieldName);
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }

    public GraphQLImageDeserializer() {
        init(GraphQLImage.class);
    }
}
