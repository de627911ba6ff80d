/*
 * Writes a TimelineCoverMediaSetPageFieldsModel as a JSON object holding only its id, or as JSON
 * null for a null value; the static block registers one shared instance with FbSerializerProvider
 * when the class initializes.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaSetPageFieldsModelSerializer extends JsonSerializer<FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetPageFieldsModel> {
    static {
        FbSerializerProvider.registerSerializer(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetPageFieldsModel.class, new FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaSetPageFieldsModelSerializer());
    }

    @Override
    public final void serialize(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetPageFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // The key matches the model's @JsonProperty name and the deserializer's map key, so the
        // output reads back into the same field.
        AutoGenJsonHelper.writeField(jsonGenerator, "id", value.id);
        jsonGenerator.writeEndObject();
    }
}
