/*
 * Maps the JSON keys of an AttributionModel onto its fields for the shared deserializer;
 * getJsonField checks this class's map and defers any other key to the superclass. The static
 * block runs once at class initialization. It registers a new instance with
 * GlobalAutoGenDeserializerCache, then reflects "source" and "attribution" onto fields of the same
 * name and wraps the map as unmodifiable. Its serializer writes exactly these two keys.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class VertexAttributionCardGraphQLModels_VertexAttributionQueryModel_AttributionModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> graphQLFieldNameToJsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel.class, new VertexAttributionCardGraphQLModels_VertexAttributionQueryModel_AttributionModelDeserializer());
        Map<String, FbJsonField> jsonFields = Maps.newHashMap();
        try {
            jsonFields.put("source", FbJsonField.jsonField(VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel.class.getDeclaredField("source")));
            // Unlike the query model's attribution list, this key fills a single nested
            // AttributionAttributionModel according to the Builder, so no element class is passed.
            jsonFields.put("attribution", FbJsonField.jsonField(VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel.class.getDeclaredField("attribution")));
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

    public VertexAttributionCardGraphQLModels_VertexAttributionQueryModel_AttributionModelDeserializer() {
        init(VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel.class);
    }
}
