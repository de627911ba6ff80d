/*
 * Tells the shared FbJsonDeserializer which GraphQLVideo field each JSON key fills. The static
 * block registers an instance in the global cache, then builds once an unmodifiable map from
 * snake_case JSON names to the Java fields. getJsonField looks names up there first.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class GraphQLVideoDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(GraphQLVideo.class, new GraphQLVideoDeserializer());
        Map<String, FbJsonField> jsonFields = Maps.newHashMap();
        try {
            // Keys are the JSON names and must match the @JsonProperty values on GraphQLVideo. The
            // field names must match its Java fields; for example, "playable_url" fills
            // playableUrl and "play_count" fills playCount.
            jsonFields.put("id", FbJsonField.jsonField(GraphQLVideo.class.getDeclaredField("id")));
            jsonFields.put("image", FbJsonField.jsonField(GraphQLVideo.class.getDeclaredField("image")));
            jsonFields.put("width", FbJsonField.jsonField(GraphQLVideo.class.getDeclaredField("width")));
            jsonFields.put("height", FbJsonField.jsonField(GraphQLVideo.class.getDeclaredField("height")));
            jsonFields.put("playable_url", FbJsonField.jsonField(GraphQLVideo.class.getDeclaredField("playableUrl")));
            jsonFields.put("playable_url_of_codec", FbJsonField.jsonField(GraphQLVideo.class.getDeclaredField("playableUrlOfCodec")));
            jsonFields.put("playable_duration", FbJsonField.jsonField(GraphQLVideo.class.getDeclaredField("playableDuration")));
            jsonFields.put("creation_story", FbJsonField.jsonField(GraphQLVideo.class.getDeclaredField("creationStory")));
            jsonFields.put("owner", FbJsonField.jsonField(GraphQLVideo.class.getDeclaredField("owner")));
            jsonFields.put("play_count", FbJsonField.jsonField(GraphQLVideo.class.getDeclaredField("playCount")));
        } catch (Exception e) {
            // If any one field is missing, getDeclaredField throws and the static initialization
            // fails, so a partial map is never published.
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(jsonFields);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = jsonFieldMap.get(fieldName);
        // Keys that are not listed go to the base class's lookup instead of returning null here.
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }

    public GraphQLVideoDeserializer() {
        init(GraphQLVideo.class);
    }
}
