/*
 * Writes a VertexAttributionQueryModel as a JSON object with the keys "__type__" and
 * "attribution", the same keys its deserializer maps. Output read back therefore fills
 * graphqlObjectType and attribution again. Loading this class registers a new instance with
 * FbSerializerProvider for the model class.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class VertexAttributionCardGraphQLModels_VertexAttributionQueryModelSerializer extends JsonSerializer<VertexAttributionCardGraphQLModels$VertexAttributionQueryModel> {
    static {
        FbSerializerProvider.registerSerializer(VertexAttributionCardGraphQLModels$VertexAttributionQueryModel.class, new VertexAttributionCardGraphQLModels_VertexAttributionQueryModelSerializer());
    }

    @Override
    public final void serialize(VertexAttributionCardGraphQLModels$VertexAttributionQueryModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null model becomes a JSON null. Because the provider was prepared above, that step
        // happens on both paths.
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // These calls run in order, so "__type__" always precedes "attribution" in the written
        // object.
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "__type__", value.graphqlObjectType);
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "attribution", value.attribution);
        jsonGenerator.writeEndObject();
    }
}
