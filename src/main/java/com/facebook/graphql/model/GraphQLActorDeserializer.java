/*
 * Tells the shared JSON deserializer which GraphQLActor field each JSON name fills. Loading the
 * class registers an instance for GraphQLActor and builds the name-to-field map once.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class GraphQLActorDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(GraphQLActor.class, new GraphQLActorDeserializer());
        Map<String, FbJsonField> jsonFields = Maps.newHashMap();
        try {
            // Fields are found by reflection; if one is renamed, the lookup fails and loading the
            // class throws.
            jsonFields.put("id", FbJsonField.jsonField(GraphQLActor.class.getDeclaredField("id")));
            jsonFields.put("name", FbJsonField.jsonField(GraphQLActor.class.getDeclaredField("name")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(jsonFields);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = jsonFieldMap.get(fieldName);
        // Names other than id and name are left to the base class.
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }

    public GraphQLActorDeserializer() {
        init(GraphQLActor.class);
    }
}
