/*
 * Reflective JSON mapping for ViewerLikesSentenceModel. Loading the class registers an instance in
 * GlobalAutoGenDeserializerCache and builds FIELD_MAP, whose only entry ties the text key to the
 * text field. getJsonField reads FIELD_MAP and falls back to the superclass for unknown keys.
 */
package com.facebook.localinfo.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class PopularProductFragmentsModels_PageProductModel_ViewerLikesSentenceModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> FIELD_MAP;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(PopularProductFragmentsModels$PageProductModel$ViewerLikesSentenceModel.class, new PopularProductFragmentsModels_PageProductModel_ViewerLikesSentenceModelDeserializer());
        Map<String, FbJsonField> fields = Maps.newHashMap();
        Class<?> type = PopularProductFragmentsModels$PageProductModel$ViewerLikesSentenceModel.class;
        try {
            // The lookup is by exact field name, so renaming the model field makes
            // getDeclaredField throw and class loading fail.
            fields.put("text", FbJsonField.jsonField(type.getDeclaredField("text")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        FIELD_MAP = Collections.unmodifiableMap(fields);
    }

    public PopularProductFragmentsModels_PageProductModel_ViewerLikesSentenceModelDeserializer() {
        init(PopularProductFragmentsModels$PageProductModel$ViewerLikesSentenceModel.class);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        // FIELD_MAP wraps a HashMap, so matching is case-sensitive: Text would not match text.
        FbJsonField jsonField = FIELD_MAP.get(fieldName);
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }
}
