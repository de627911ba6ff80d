/*
 * Writes a category's life event types as a JSON object holding only the nodes list, or JSON null
 * for a null value. Registration with the serializer provider happens once, at class load, and
 * each call prepares the provider before writing.
 */
package com.facebook.composer.lifeevent.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchLifeEventComposerDataGraphQLModels_LifeEventCategoriesFieldsModel_LifeEventTypesModelSerializer extends JsonSerializer<FetchLifeEventComposerDataGraphQLModels$LifeEventCategoriesFieldsModel$LifeEventTypesModel> {
    static {
        FbSerializerProvider.registerSerializer(FetchLifeEventComposerDataGraphQLModels$LifeEventCategoriesFieldsModel$LifeEventTypesModel.class, new FetchLifeEventComposerDataGraphQLModels_LifeEventCategoriesFieldsModel_LifeEventTypesModelSerializer());
    }

    @Override
    public final void serialize(FetchLifeEventComposerDataGraphQLModels$LifeEventCategoriesFieldsModel$LifeEventTypesModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // The key matches the one the deserializer reads, so written output can be parsed back
        // into the same model.
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "nodes", value.getNodes());
        jsonGenerator.writeEndObject();
    }
}
