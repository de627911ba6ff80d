/*
 * Maps the JSON keys of a page product onto PageProductModel's fields by reflection and registers
 * that mapping globally. The static block runs once when the class loads: it registers a new
 * instance in GlobalAutoGenDeserializerCache, then builds FIELD_MAP from snake_case keys to the
 * declared camelCase fields. getJsonField consults FIELD_MAP first and defers to
 * FbJsonDeserializer for any other key.
 */
package com.facebook.localinfo.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class PopularProductFragmentsModels_PageProductModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> FIELD_MAP;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(PopularProductFragmentsModels$PageProductModel.class, new PopularProductFragmentsModels_PageProductModelDeserializer());
        Map<String, FbJsonField> fields = Maps.newHashMap();
        Class<?> type = PopularProductFragmentsModels$PageProductModel.class;
        try {
            // getDeclaredField throws if a model field is renamed. Throwables.propagate rethrows
            // the error unchecked, so class loading fails instead of leaving a key unmapped.
            fields.put("id", FbJsonField.jsonField(type.getDeclaredField("id")));
            fields.put("does_viewer_like", FbJsonField.jsonField(type.getDeclaredField("doesViewerLike")));
            fields.put("name", FbJsonField.jsonField(type.getDeclaredField("name")));
            fields.put("viewer_does_not_like_sentence", FbJsonField.jsonField(type.getDeclaredField("viewerDoesNotLikeSentence")));
            fields.put("viewer_likes_sentence", FbJsonField.jsonField(type.getDeclaredField("viewerLikesSentence")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        FIELD_MAP = Collections.unmodifiableMap(fields);
    }

    public PopularProductFragmentsModels_PageProductModelDeserializer() {
        init(PopularProductFragmentsModels$PageProductModel.class);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = FIELD_MAP.get(fieldName);
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }
}
