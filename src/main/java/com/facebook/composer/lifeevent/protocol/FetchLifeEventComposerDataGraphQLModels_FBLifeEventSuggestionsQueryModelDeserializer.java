/*
 * Teaches the shared JSON layer how to read the suggestions query model. Loading the class
 * registers one instance in the global deserializer cache and builds a fixed table from JSON key
 * to model field, which getJsonField consults per key. The table is built once by reflection and
 * shared by all instances, and it stays read-only after class setup.
 */
package com.facebook.composer.lifeevent.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class FetchLifeEventComposerDataGraphQLModels_FBLifeEventSuggestionsQueryModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldNameToJsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel.class, new FetchLifeEventComposerDataGraphQLModels_FBLifeEventSuggestionsQueryModelDeserializer());
        Map<String, FbJsonField> jsonFields = Maps.newHashMap();
        try {
            // Snake-case JSON keys map onto camel-case field names found by reflection, so
            // renaming a model field makes getDeclaredField throw here.
            jsonFields.put("life_event_type_suggestions", FbJsonField.jsonField(FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel.class.getDeclaredField("lifeEventTypeSuggestions"), FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel.class));
            jsonFields.put("life_event_categories", FbJsonField.jsonField(FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel.class.getDeclaredField("lifeEventCategories")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        fieldNameToJsonFieldMap = Collections.unmodifiableMap(jsonFields);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = fieldNameToJsonFieldMap.get(fieldName);
        // Keys missing from the table fall through to the base class instead of failing here.
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }

    public FetchLifeEventComposerDataGraphQLModels_FBLifeEventSuggestionsQueryModelDeserializer() {
        init(FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel.class);
    }
}
