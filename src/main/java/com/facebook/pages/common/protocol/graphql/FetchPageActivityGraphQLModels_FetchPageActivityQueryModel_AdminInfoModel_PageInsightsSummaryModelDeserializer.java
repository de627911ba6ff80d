/*
 * Maps the two weekly counter keys of the insights summary object to reflected model fields. The
 * static block runs once on class load: it registers an instance in GlobalAutoGenDeserializerCache
 * and builds an unmodifiable two-entry table. getJsonField checks the table before falling back to
 * the superclass.
 */
package com.facebook.pages.common.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class FetchPageActivityGraphQLModels_FetchPageActivityQueryModel_AdminInfoModel_PageInsightsSummaryModelDeserializer extends FbJsonDeserializer {
    /**
     * Holds two entries and is read-only after the static block.
     */
    public static final Map<String, FbJsonField> fieldNameToJsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$PageInsightsSummaryModel.class, new FetchPageActivityGraphQLModels_FetchPageActivityQueryModel_AdminInfoModel_PageInsightsSummaryModelDeserializer());
        Map<String, FbJsonField> fields = Maps.newHashMap();
        Class<?> type = FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$PageInsightsSummaryModel.class;
        try {
            // Both keys follow the snake_case-to-camelCase pattern. getDeclaredField throws if the
            // model class does not itself declare the named field.
            fields.put("weekly_new_likes", FbJsonField.jsonField(type.getDeclaredField("weeklyNewLikes")));
            fields.put("weekly_post_reach", FbJsonField.jsonField(type.getDeclaredField("weeklyPostReach")));
        } catch (Exception e) {
            // The failure is propagated unchecked, so the class fails to initialize.
            throw Throwables.propagate(e);
        }
        fieldNameToJsonFieldMap = Collections.unmodifiableMap(fields);
    }

    public FetchPageActivityGraphQLModels_FetchPageActivityQueryModel_AdminInfoModel_PageInsightsSummaryModelDeserializer() {
        init(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$PageInsightsSummaryModel.class);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = fieldNameToJsonFieldMap.get(fieldName);
        // weekly_new_likes and weekly_post_reach resolve locally; all other names go to the
        // superclass.
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }
}
