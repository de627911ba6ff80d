/*
 * Writes a GraphQLTextWithEntities as JSON. Null becomes JSON null; otherwise the value becomes an
 * object with the single "text" field. The static block registers one shared instance with
 * FbSerializerProvider when the class loads.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLTextWithEntitiesSerializer extends JsonSerializer<GraphQLTextWithEntities> {
    static {
        FbSerializerProvider.registerSerializer(GraphQLTextWithEntities.class, new GraphQLTextWithEntitiesSerializer());
    }

    @Override
    public final void serialize(GraphQLTextWithEntities value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // Uses getText rather than the field, so an object bound to a flat buffer writes the
        // buffer's text.
        AutoGenJsonHelper.writeField(jsonGenerator, "text", value.getText());
        jsonGenerator.writeEndObject();
    }
}
