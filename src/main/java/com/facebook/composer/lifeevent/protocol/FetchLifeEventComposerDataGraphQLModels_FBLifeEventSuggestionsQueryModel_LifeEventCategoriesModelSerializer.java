/*
 * Writes the categories part of the suggestions query as a JSON object with the keys
 * life_event_for_empty_state, custom_life_event and nodes, in that fixed order; a null model
 * becomes JSON null. The class registers an instance with the serializer provider once, when it is
 * first loaded. A field added to the model must be added both here and to the deserializer's key
 * table, or the output will not read back the same.
 */
package com.facebook.composer.lifeevent.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchLifeEventComposerDataGraphQLModels_FBLifeEventSuggestionsQueryModel_LifeEventCategoriesModelSerializer extends JsonSerializer<FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventCategoriesModel> {
    static {
        FbSerializerProvider.registerSerializer(FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventCategoriesModel.class, new FetchLifeEventComposerDataGraphQLModels_FBLifeEventSuggestionsQueryModel_LifeEventCategoriesModelSerializer());
    }

    @Override
    public final void serialize(FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventCategoriesModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "life_event_for_empty_state", value.getLifeEventForEmptyState());
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "custom_life_event", value.getCustomLifeEvent());
        // All three values are nested, so each call passes the provider along with the generator.
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "nodes", value.getNodes());
        jsonGenerator.writeEndObject();
    }
}
