/*
 * Writes a RangesModel as a JSON object with "offset", "length" and "entity" in that order, the
 * keys its deserializer maps. The static block registers a new instance with FbSerializerProvider
 * the first time the class is initialized.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class VertexAttributionCardGraphQLModels_VertexAttributionQueryModel_AttributionModel_AttributionAttributionModel_RangesModelSerializer extends JsonSerializer<VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel$RangesModel> {
    static {
        FbSerializerProvider.registerSerializer(VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel$RangesModel.class, new VertexAttributionCardGraphQLModels_VertexAttributionQueryModel_AttributionModel_AttributionAttributionModel_RangesModelSerializer());
    }

    @Override
    public final void serialize(VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel$AttributionAttributionModel$RangesModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null model is written as a JSON null; the provider was prepared just before,
        // regardless of the value.
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // The int offset and length go straight through writeField. entity, a nested model that
        // may be null according to the Builder, goes through writeObjectField with the provider.
        AutoGenJsonHelper.writeField(jsonGenerator, "offset", value.offset);
        AutoGenJsonHelper.writeField(jsonGenerator, "length", value.length);
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "entity", value.entity);
        jsonGenerator.writeEndObject();
    }
}
