/*
 * Maps the JSON key "text" to the text field of TimelineUserBylineFieldsModel. The UserFields
 * deserializer names this model for its bylines values, so each byline entry is read through this
 * map. The static block registers an instance with GlobalAutoGenDeserializerCache, then publishes
 * the unmodifiable map.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class FetchTimelineHeaderGraphQLModels_TimelineUserBylineFieldsModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineUserBylineFieldsModelDeserializer());
        Map<String, FbJsonField> jsonFields = Maps.newHashMap();
        try {
            jsonFields.put("text", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel.class.getDeclaredField("text")));
        } catch (Exception e) {
            // A missing text field makes class initialization fail here instead of producing a map
            // with no entries.
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(jsonFields);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = jsonFieldMap.get(fieldName);
        // A hit returns the text handle. Any other key, such as "Text", goes to
        // super.getJsonField.
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }

    public FetchTimelineHeaderGraphQLModels_TimelineUserBylineFieldsModelDeserializer() {
        init(FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel.class);
    }
}
