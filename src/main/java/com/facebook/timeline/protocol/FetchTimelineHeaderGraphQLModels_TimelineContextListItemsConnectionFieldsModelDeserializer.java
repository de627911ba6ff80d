/*
 * Registers itself for TimelineContextListItemsConnectionFieldsModel when the class is loaded, and
 * maps the JSON key nodes to that model's nodes field by reflection. getJsonField looks names up
 * in this map first and falls back to the parent deserializer for anything else.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class FetchTimelineHeaderGraphQLModels_TimelineContextListItemsConnectionFieldsModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineContextListItemsConnectionFieldsModelDeserializer());
        Map<String, FbJsonField> jsonFields = Maps.newHashMap();
        try {
            // GraphQLTextWithEntities is passed as the type the nodes values are read as; if the
            // field is renamed, getDeclaredField throws and the class fails to load.
            jsonFields.put("nodes", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel.class.getDeclaredField("nodes"), GraphQLTextWithEntities.class));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        // Wrapped read-only so no caller can add or replace mappings.
        jsonFieldMap = Collections.unmodifiableMap(jsonFields);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = jsonFieldMap.get(fieldName);
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }

    public FetchTimelineHeaderGraphQLModels_TimelineContextListItemsConnectionFieldsModelDeserializer() {
        init(FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel.class);
    }
}
