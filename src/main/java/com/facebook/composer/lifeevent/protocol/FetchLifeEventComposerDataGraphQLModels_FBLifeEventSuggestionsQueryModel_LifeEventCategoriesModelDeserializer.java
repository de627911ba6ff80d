/*
 * Reads the categories part of the suggestions query, mapping three JSON keys onto the model's
 * fields: the empty-state event, the custom event and the category list. Loading the class
 * registers an instance in the global deserializer cache before the key table exists, then builds
 * the table by reflection and freezes it. Each instance's constructor binds it to the model class,
 * and getJsonField answers per key from the shared table.
 */
package com.facebook.composer.lifeevent.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class FetchLifeEventComposerDataGraphQLModels_FBLifeEventSuggestionsQueryModel_LifeEventCategoriesModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldNameToJsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventCategoriesModel.class, new FetchLifeEventComposerDataGraphQLModels_FBLifeEventSuggestionsQueryModel_LifeEventCategoriesModelDeserializer());
        Map<String, FbJsonField> jsonFields = Maps.newHashMap();
        try {
            jsonFields.put("life_event_for_empty_state", FbJsonField.jsonField(FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventCategoriesModel.class.getDeclaredField("lifeEventForEmptyState"), FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel.class));
            jsonFields.put("custom_life_event", FbJsonField.jsonField(FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventCategoriesModel.class.getDeclaredField("customLifeEvent")));
            jsonFields.put("nodes", FbJsonField.jsonField(FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventCategoriesModel.class.getDeclaredField("nodes"), FetchLifeEventComposerDataGraphQLModels$LifeEventCategoriesFieldsModel.class));
        } catch (Exception e) {
            // Throwables.propagate rethrows checked reflection errors as unchecked ones, so a
            // missing field makes the class's initialization fail.
            throw Throwables.propagate(e);
        }
        fieldNameToJsonFieldMap = Collections.unmodifiableMap(jsonFields);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = fieldNameToJsonFieldMap.get(fieldName);
        // A key the table lacks is passed to the base class's lookup.
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }

    public FetchLifeEventComposerDataGraphQLModels_FBLifeEventSuggestionsQueryModel_LifeEventCategoriesModelDeserializer() {
        init(FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventCategoriesModel.class);
    }
}
