/*
 * Reads the life event types part of a category, whose only JSON key, nodes, maps onto the model's
 * list field. At class load it registers an instance in the global deserializer cache and builds
 * the one-entry table by reflection; a missing field there surfaces as an unchecked error from the
 * static block. getJsonField serves keys from that table and leaves the rest to the base class.
 */
package com.facebook.composer.lifeevent.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class FetchLifeEventComposerDataGraphQLModels_LifeEventCategoriesFieldsModel_LifeEventTypesModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldNameToJsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(FetchLifeEventComposerDataGraphQLModels$LifeEventCategoriesFieldsModel$LifeEventTypesModel.class, new FetchLifeEventComposerDataGraphQLModels_LifeEventCategoriesFieldsModel_LifeEventTypesModelDeserializer());
        Map<String, FbJsonField> jsonFields = Maps.newHashMap();
        try {
            // The LifeEventFieldsModel class passed here matches the item type of the nodes list
            // as its builder declares it.
            jsonFields.put("nodes", FbJsonField.jsonField(FetchLifeEventComposerDataGraphQLModels$LifeEventCategoriesFieldsModel$LifeEventTypesModel.class.getDeclaredField("nodes"), FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel.class));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        fieldNameToJsonFieldMap = Collections.unmodifiableMap(jsonFields);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = fieldNameToJsonFieldMap.get(fieldName);
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }

    public FetchLifeEventComposerDataGraphQLModels_LifeEventCategoriesFieldsModel_LifeEventTypesModelDeserializer() {
        init(FetchLifeEventComposerDataGraphQLModels$LifeEventCategoriesFieldsModel$LifeEventTypesModel.class);
    }
}
