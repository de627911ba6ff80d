/*
 * Reads a life event category from JSON, mapping the name and the life event types onto the
 * model's fields. The fields are found by reflection once, when the class loads, and kept in an
 * unmodifiable shared table. The same static setup registers an instance in the global cache, and
 * each constructor call binds the instance to the category model through init.
 */
package com.facebook.composer.lifeevent.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class FetchLifeEventComposerDataGraphQLModels_LifeEventCategoriesFieldsModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldNameToJsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(FetchLifeEventComposerDataGraphQLModels$LifeEventCategoriesFieldsModel.class, new FetchLifeEventComposerDataGraphQLModels_LifeEventCategoriesFieldsModelDeserializer());
        Map<String, FbJsonField> jsonFields = Maps.newHashMap();
        try {
            // Here the JSON key and the field name are the same. Renaming the field breaks the
            // reflection lookup, and renaming the key breaks parsing.
            jsonFields.put("name", FbJsonField.jsonField(FetchLifeEventComposerDataGraphQLModels$LifeEventCategoriesFieldsModel.class.getDeclaredField("name")));
            jsonFields.put("life_event_types", FbJsonField.jsonField(FetchLifeEventComposerDataGraphQLModels$LifeEventCategoriesFieldsModel.class.getDeclaredField("lifeEventTypes")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        fieldNameToJsonFieldMap = Collections.unmodifiableMap(jsonFields);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = fieldNameToJsonFieldMap.get(fieldName);
        // Keys not in the table defer to the base lookup.
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }

    public FetchLifeEventComposerDataGraphQLModels_LifeEventCategoriesFieldsModelDeserializer() {
        init(FetchLifeEventComposerDataGraphQLModels$LifeEventCategoriesFieldsModel.class);
    }
}
