/*
 * Writes an AttributionAttributionModel as a JSON object with "text" followed by "ranges", the
 * keys its deserializer maps back to fields. When this class is first initialized, the static
 * block registers a new instance with FbSerializerProvider.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class VertexAttributionCardGraphQLModels_VertexAttributionQueryModel_AttributionModel_AttributionAttributionModelSerializer extends JsonSerializer<VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel> {
    static {
        FbSerializerProvider.registerSerializer(VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel.class, new VertexAttributionCardGraphQLModels_VertexAttributionQueryModel_AttributionModel_AttributionAttributionModelSerializer());
    }

    @Override
    public final void serialize(VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // text is written through writeField, which takes no provider. ranges, a list of nested
        // models, instead goes through writeObjectField with the provider.
        AutoGenJsonHelper.writeField(jsonGenerator, "text", value.text);
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "ranges", value.ranges);
        jsonGenerator.writeEndObject();
    }
}
