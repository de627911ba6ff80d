/*
 * Writes an AttributionModel as a JSON object holding "source" and then "attribution", matching
 * the keys its deserializer reads back. The static block registers a new instance with
 * FbSerializerProvider when the class is first initialized.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class VertexAttributionCardGraphQLModels_VertexAttributionQueryModel_AttributionModelSerializer extends JsonSerializer<VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel> {
    static {
        FbSerializerProvider.registerSerializer(VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel.class, new VertexAttributionCardGraphQLModels_VertexAttributionQueryModel_AttributionModelSerializer());
    }

    @Override
    public final void serialize(VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // Null is written as a JSON null rather than an empty object; the provider has already
        // been prepared by this point.
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "source", value.source);
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "attribution", value.attribution);
        jsonGenerator.writeEndObject();
    }
}
