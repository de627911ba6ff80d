/*
 * Resolves the count key of the scheduled-post model to its reflected field. Loading the class
 * runs the static block once: it registers an instance in GlobalAutoGenDeserializerCache and
 * builds an unmodifiable one-entry table. getJsonField reads that table and falls back to the
 * superclass for unknown keys.
 */
package com.facebook.pages.common.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class FetchPageActivityGraphQLModels_FetchPageActivityQueryModel_AdminInfoModel_AllScheduledPostsModelDeserializer extends FbJsonDeserializer {
    /**
     * A single-entry, unmodifiable table from JSON key to field.
     */
    public static final Map<String, FbJsonField> fieldNameToJsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllScheduledPostsModel.class, new FetchPageActivityGraphQLModels_FetchPageActivityQueryModel_AdminInfoModel_AllScheduledPostsModelDeserializer());
        Map<String, FbJsonField> fields = Maps.newHashMap();
        Class<?> type = FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllScheduledPostsModel.class;
        try {
            // The lookup is on the model's declared fields only, so a missing or renamed count
            // field raises NoSuchFieldException.
            fields.put("count", FbJsonField.jsonField(type.getDeclaredField("count")));
        } catch (Exception e) {
            // The exception is rethrown unchecked, so class loading fails.
            throw Throwables.propagate(e);
        }
        fieldNameToJsonFieldMap = Collections.unmodifiableMap(fields);
    }

    public FetchPageActivityGraphQLModels_FetchPageActivityQueryModel_AdminInfoModel_AllScheduledPostsModelDeserializer() {
        init(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllScheduledPostsModel.class);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = fieldNameToJsonFieldMap.get(fieldName);
        // For example, count hits the table, while a name like __type__ falls through to the
        // superclass.
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }
}
