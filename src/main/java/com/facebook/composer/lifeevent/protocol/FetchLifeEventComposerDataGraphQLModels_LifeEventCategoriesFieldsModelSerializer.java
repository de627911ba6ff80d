/*
 * Writes a life event category as a JSON object with its name and its life event types, or JSON
 * null for a null category. The instance registers itself with the serializer provider once, when
 * the class is first loaded.
 */
package com.facebook.composer.lifeevent.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchLifeEventComposerDataGraphQLModels_LifeEventCategoriesFieldsModelSerializer extends JsonSerializer<FetchLifeEventComposerDataGraphQLModels$LifeEventCategoriesFieldsModel> {
    static {
        FbSerializerProvider.registerSerializer(FetchLifeEventComposerDataGraphQLModels$LifeEventCategoriesFieldsModel.class, new FetchLifeEventComposerDataGraphQLModels_LifeEventCategoriesFieldsModelSerializer());
    }

    @Override
    public final void serialize(FetchLifeEventComposerDataGraphQLModels$LifeEventCategoriesFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // The name is a plain string, written through writeField with no provider; the types are a
        // nested model and go through writeObjectField with the provider.
        AutoGenJsonHelper.writeField(jsonGenerator, "name", value.getName());
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "life_event_types", value.getLifeEventTypes());
        jsonGenerator.writeEndObject();
    }
}
