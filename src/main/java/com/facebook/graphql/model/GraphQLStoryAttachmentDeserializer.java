/*
 * Registers the deserializer for GraphQLStoryAttachment on first class initialization and maps six
 * JSON keys onto its fields by reflection. The flatBuffer and offset fields have no key, so JSON
 * never sets them. getJsonField answers from this table and passes other keys to the base class.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class GraphQLStoryAttachmentDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(GraphQLStoryAttachment.class, new GraphQLStoryAttachmentDeserializer());
        Map<String, FbJsonField> jsonFields = Maps.newHashMap();
        try {
            jsonFields.put("title", FbJsonField.jsonField(GraphQLStoryAttachment.class.getDeclaredField("title")));
            jsonFields.put("url", FbJsonField.jsonField(GraphQLStoryAttachment.class.getDeclaredField("url")));
            // The extra GraphQLStoryActionLink.class names the element type of the actionLinks
            // list. The other entries are single values or a raw array node and pass no such
            // class.
            jsonFields.put("action_links", FbJsonField.jsonField(GraphQLStoryAttachment.class.getDeclaredField("actionLinks"), GraphQLStoryActionLink.class));
            jsonFields.put("media", FbJsonField.jsonField(GraphQLStoryAttachment.class.getDeclaredField("media")));
            jsonFields.put("parent_story", FbJsonField.jsonField(GraphQLStoryAttachment.class.getDeclaredField("parentStory")));
            jsonFields.put("tracking_codes", FbJsonField.jsonField(GraphQLStoryAttachment.class.getDeclaredField("trackingCodes")));
        } catch (Exception e) {
            // A renamed field makes getDeclaredField throw. The unchecked rethrow fails class
            // initialization after the instance above has already been registered.
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(jsonFields);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = jsonFieldMap.get(fieldName);
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }

    public GraphQLStoryAttachmentDeserializer() {
        init(GraphQLStoryAttachment.class);
    }
}
