/*
 * Maps the nine JSON keys of the promotion info object to reflected fields of its model. The
 * static block runs once on class load: it registers an instance in GlobalAutoGenDeserializerCache
 * and then builds a read-only table from key to field. getJsonField answers from this table and
 * defers other names to the superclass.
 */
package com.facebook.pages.common.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class FetchPageActivityGraphQLModels_FetchPageActivityQueryModel_AdminInfoModel_BoostedPageLikePromotionInfoModelDeserializer extends FbJsonDeserializer {
    /**
     * Nine entries, fixed once built, and unmodifiable afterwards.
     */
    public static final Map<String, FbJsonField> fieldNameToJsonFieldMap;

    static {
        // The instance is registered before the table below is filled.
        GlobalAutoGenDeserializerCache.registerDeserializer(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$BoostedPageLikePromotionInfoModel.class, new FetchPageActivityGraphQLModels_FetchPageActivityQueryModel_AdminInfoModel_BoostedPageLikePromotionInfoModelDeserializer());
        Map<String, FbJsonField> fields = Maps.newHashMap();
        Class<?> type = FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$BoostedPageLikePromotionInfoModel.class;
        try {
            // Each key is the snake_case form of its field, for example boosting_status to
            // boostingStatus. Only fields declared directly on the model class are found.
            fields.put("boosting_status", FbJsonField.jsonField(type.getDeclaredField("boostingStatus")));
            fields.put("budget", FbJsonField.jsonField(type.getDeclaredField("budget")));
            fields.put("has_editable_promotion", FbJsonField.jsonField(type.getDeclaredField("hasEditablePromotion")));
            fields.put("kpi", FbJsonField.jsonField(type.getDeclaredField("kpi")));
            fields.put("reach", FbJsonField.jsonField(type.getDeclaredField("reach")));
            fields.put("reset_period", FbJsonField.jsonField(type.getDeclaredField("resetPeriod")));
            fields.put("spent", FbJsonField.jsonField(type.getDeclaredField("spent")));
            // start_time and stop_time map to fields that the builder holds as long values.
            fields.put("start_time", FbJsonField.jsonField(type.getDeclaredField("startTime")));
            fields.put("stop_time", FbJsonField.jsonField(type.getDeclaredField("stopTime")));
        } catch (Exception e) {
            // If any one field is absent, the whole initializer fails, and none of the mappings
            // become available.
            throw Throwables.propagate(e);
        }
        fieldNameToJsonFieldMap = Collections.unmodifiableMap(fields);
    }

    public FetchPageActivityGraphQLModels_FetchPageActivityQueryModel_AdminInfoModel_BoostedPageLikePromotionInfoModelDeserializer() {
        init(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$BoostedPageLikePromotionInfoModel.class);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = fieldNameToJsonFieldMap.get(fieldName);
        // Any of the nine keys returns its field; any other key goes to the superclass.
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }
}
