/*
 * Writes the suggestions query model as JSON and registers itself with the serializer provider
 * when the class loads. A null model becomes a JSON null. Otherwise it writes an object whose keys
 * match those the matching deserializer reads, so its output can be read back.
 */
package com.facebook.composer.lifeevent.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchLifeEventComposerDataGraphQLModels_FBLifeEventSuggestionsQueryModelSerializer extends JsonSerializer<FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel> {
    static {
        FbSerializerProvider.registerSerializer(FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel.class, new FetchLifeEventComposerDataGraphQLModels_FBLifeEventSuggestionsQueryModelSerializer());
    }

    @Override
    public final void serialize(FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // This runs before the null check, so the provider is prepared even when only null is
        // written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // Both values are nested models, so each call passes the provider along with the
        // generator.
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "life_event_type_suggestions", value.getLifeEventTypeSuggestions());
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "life_event_categories", value.getLifeEventCategories());
        jsonGenerator.writeEndObject();
    }
}
