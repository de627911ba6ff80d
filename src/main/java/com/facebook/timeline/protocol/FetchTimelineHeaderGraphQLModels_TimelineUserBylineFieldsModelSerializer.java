/*
 * Writes a timeline byline model as JSON for Jackson: a null model becomes JSON null, and any
 * other model becomes an object holding only its text field, with the serializer registering
 * itself with the app's serializer provider for that model class when it is loaded.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineHeaderGraphQLModels_TimelineUserBylineFieldsModelSerializer extends JsonSerializer<FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel> {
    static {
        // Runs once, when the class is initialized, and registers a fresh instance of this
        // serializer.
        FbSerializerProvider.registerSerializer(FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineUserBylineFieldsModelSerializer());
    }

    @Override
    public final void serialize(FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // The provider is prepared before this check, so even a null value goes through that step.
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        AutoGenJsonHelper.writeField(jsonGenerator, "text", value.text);
        jsonGenerator.writeEndObject();
    }
}
