/*
 * Registers the GraphQLMedia deserializer once, at class initialization, and maps the image and
 * video keys to their fields by reflection. getJsonField checks this table first and asks the base
 * class about any other key.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class GraphQLMediaDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(GraphQLMedia.class, new GraphQLMediaDeserializer());
        Map<String, FbJsonField> jsonFields = Maps.newHashMap();
        try {
            jsonFields.put("image", FbJsonField.jsonField(GraphQLMedia.class.getDeclaredField("image")));
            // These keys must match the JsonProperty names on GraphQLMedia. A wrong Java field
            // name throws at getDeclaredField and stops the class from initializing.
            jsonFields.put("video", FbJsonField.jsonField(GraphQLMedia.class.getDeclaredField("video")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(jsonFields);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = jsonFieldMap.get(fieldName);
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }

    public GraphQLMediaDeserializer() {
        init(GraphQLMedia.class);
    }
}
