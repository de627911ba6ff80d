/*
 * Tells the shared JSON deserializer which AllDraftPostsModel field each JSON key fills;
 * getJsonField looks a key up in this class's map and hands any miss to the superclass. The static
 * block runs once, when the class is first initialized. It passes a new instance to
 * GlobalAutoGenDeserializerCache under the model class, reflects the single key "count" onto the
 * model's field of that name, and freezes the map. The serializer writes the same "count" key, so
 * written output reads back into the same field.
 */
package com.facebook.pages.common.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class FetchPagesManagerMoreTabGraphQLModels_FetchPagesManagerMoreTabQueryModel_AdminInfoModel_AllDraftPostsModelDeserializer extends FbJsonDeserializer {
    /**
     * Assigned only at the end of the static block and read-only after that, so getJsonField
     * depends on class initialization having completed.
     */
    public static final Map<String, FbJsonField> FIELD_NAME_TO_JSON_FIELD_MAP;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel$AllDraftPostsModel.class, new FetchPagesManagerMoreTabGraphQLModels_FetchPagesManagerMoreTabQueryModel_AdminInfoModel_AllDraftPostsModelDeserializer());
        Map<String, FbJsonField> fields = Maps.newHashMap();
        Class<?> type = FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel$AllDraftPostsModel.class;
        try {
            fields.put("count", FbJsonField.jsonField(type.getDeclaredField("count")));
        } catch (Exception e) {
            // getDeclaredField throws NoSuchFieldException if the model has no field named count.
            // Propagating it as an unchecked exception makes class initialization fail instead of
            // leaving a half-filled map.
            throw Throwables.propagate(e);
        }
        FIELD_NAME_TO_JSON_FIELD_MAP = Collections.unmodifiableMap(fields);
    }

    public FetchPagesManagerMoreTabGraphQLModels_FetchPagesManagerMoreTabQueryModel_AdminInfoModel_AllDraftPostsModelDeserializer() {
        init(FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel$AdminInfoModel$AllDraftPostsModel.class);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = FIELD_NAME_TO_JSON_FIELD_MAP.get(fieldName);
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }
}
