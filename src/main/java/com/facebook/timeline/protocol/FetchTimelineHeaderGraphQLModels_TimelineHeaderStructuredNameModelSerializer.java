/*
 * Writes a TimelineHeaderStructuredNameModel as a JSON object holding only its "text" value, or
 * writes JSON null for a null model. Loading the class registers one shared instance with
 * FbSerializerProvider.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineHeaderGraphQLModels_TimelineHeaderStructuredNameModelSerializer extends JsonSerializer<FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel> {
    static {
        FbSerializerProvider.registerSerializer(FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel.class, new FetchTimelineHeaderGraphQLModels_TimelineHeaderStructuredNameModelSerializer());
    }

    @Override
    public final void serialize(FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The provider is prepared before the null check, so this runs even when the only output
        // is null.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // The key "text" is the one the structured name deserializer maps back to the same field.
        AutoGenJsonHelper.writeField(jsonGenerator, "text", value.text);
        jsonGenerator.writeEndObject();
    }
}
