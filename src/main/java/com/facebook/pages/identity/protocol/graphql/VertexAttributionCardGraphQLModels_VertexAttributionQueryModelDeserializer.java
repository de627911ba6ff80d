/*
 * Tells the shared deserializer which VertexAttributionQueryModel field each JSON key fills;
 * getJsonField consults this class's map and falls back to the superclass for any other key. The
 * static block runs once at class initialization. It registers a new instance with
 * GlobalAutoGenDeserializerCache, reflects two keys onto model fields, and freezes the map. Note
 * that the key "__type__" fills the field graphqlObjectType, so the JSON and Java names differ
 * there; the serializer writes the same two keys.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class VertexAttributionCardGraphQLModels_VertexAttributionQueryModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> graphQLFieldNameToJsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(VertexAttributionCardGraphQLModels$VertexAttributionQueryModel.class, new VertexAttributionCardGraphQLModels_VertexAttributionQueryModelDeserializer());
        Map<String, FbJsonField> jsonFields = Maps.newHashMap();
        try {
            jsonFields.put("__type__", FbJsonField.jsonField(VertexAttributionCardGraphQLModels$VertexAttributionQueryModel.class.getDeclaredField("graphqlObjectType")));
            // The extra AttributionModel class gives the element type for the attribution list,
            // matching the Builder's ImmutableList of AttributionModel. It is needed because a
            // list field alone does not name what to build for each entry.
            jsonFields.put("attribution", FbJsonField.jsonField(VertexAttributionCardGraphQLModels$VertexAttributionQueryModel.class.getDeclaredField("attribution"), VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel.class));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        graphQLFieldNameToJsonFieldMap = Collections.unmodifiableMap(jsonFields);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = graphQLFieldNameToJsonFieldMap.get(fieldName);
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }

    public VertexAttributionCardGraphQLModels_VertexAttributionQueryModelDeserializer() {
        init(VertexAttributionCardGraphQLModels$VertexAttributionQueryModel.class);
    }
}
