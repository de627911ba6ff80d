/*
 * Reads a single life event's fields, its description, icon id and icon, from JSON. Loading the
 * class registers an instance in the global deserializer cache and builds a frozen table from each
 * snake-case key to its field, found by reflection. getJsonField then answers from that table and
 * falls back to the base class. If a model field is renamed without updating this table, class
 * initialization fails.
 */
package com.facebook.composer.lifeevent.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class FetchLifeEventComposerDataGraphQLModels_LifeEventFieldsModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldNameToJsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel.class, new FetchLifeEventComposerDataGraphQLModels_LifeEventFieldsModelDeserializer());
        Map<String, FbJsonField> jsonFields = Maps.newHashMap();
        try {
            jsonFields.put("description", FbJsonField.jsonField(FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel.class.getDeclaredField("description")));
            // The key icon_id maps to the camel-case field iconId; the other two keys match their
            // fields exactly.
            jsonFields.put("icon_id", FbJsonField.jsonField(FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel.class.getDeclaredField("iconId")));
            jsonFields.put("icon", FbJsonField.jsonField(FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel.class.getDeclaredField("icon")));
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

    public FetchLifeEventComposerDataGraphQLModels_LifeEventFieldsModelDeserializer() {
        init(FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel.class);
    }
}
