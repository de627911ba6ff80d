/*
 * Maps the snake_case JSON keys of the admin info object to reflected fields of the model class,
 * for use by FbJsonDeserializer. Loading the class runs the static block once. That block
 * registers an instance in GlobalAutoGenDeserializerCache under the model class and builds a
 * read-only table from key to field. getJsonField checks that table first and falls back to the
 * superclass for any other key.
 */
package com.facebook.pages.common.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class FetchPageActivityGraphQLModels_FetchPageActivityQueryModel_AdminInfoModelDeserializer extends FbJsonDeserializer {
    /**
     * This map is filled once in the static block and then wrapped as unmodifiable, so any later
     * put throws UnsupportedOperationException.
     */
    public static final Map<String, FbJsonField> fieldNameToJsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel.class, new FetchPageActivityGraphQLModels_FetchPageActivityQueryModel_AdminInfoModelDeserializer());
        Map<String, FbJsonField> fields = Maps.newHashMap();
        Class<?> type = FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel.class;
        try {
            // getDeclaredField finds only fields declared on the model class itself. If
            // allDraftPosts is renamed or moved there without updating this string,
            // NoSuchFieldException is thrown.
            fields.put("all_draft_posts", FbJsonField.jsonField(type.getDeclaredField("allDraftPosts")));
            fields.put("all_scheduled_posts", FbJsonField.jsonField(type.getDeclaredField("allScheduledPosts")));
            fields.put("boosted_page_like_promotion_info", FbJsonField.jsonField(type.getDeclaredField("boostedPageLikePromotionInfo")));
            fields.put("boosted_page_like_promotion_status_description", FbJsonField.jsonField(type.getDeclaredField("boostedPageLikePromotionStatusDescription")));
            fields.put("can_viewer_promote_for_page_likes", FbJsonField.jsonField(type.getDeclaredField("canViewerPromoteForPageLikes")));
            fields.put("page_insights_summary", FbJsonField.jsonField(type.getDeclaredField("pageInsightsSummary")));
        } catch (Exception e) {
            // Any reflection failure becomes an unchecked exception, so class initialization fails
            // rather than leaving a partial table.
            throw Throwables.propagate(e);
        }
        fieldNameToJsonFieldMap = Collections.unmodifiableMap(fields);
    }

    public FetchPageActivityGraphQLModels_FetchPageActivityQueryModel_AdminInfoModelDeserializer() {
        init(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel.class);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = fieldNameToJsonFieldMap.get(fieldName);
        // A listed key such as page_insights_summary resolves from the table. An unlisted key, for
        // example id, or a null name, finds nothing there and goes to the superclass.
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }
}
