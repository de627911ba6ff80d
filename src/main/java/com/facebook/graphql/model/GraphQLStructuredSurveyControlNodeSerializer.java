/*
 * Writes a GraphQLStructuredSurveyControlNode as a JSON object with the same two keys its
 * deserializer reads, or a JSON null for a null value. Loading the class registers an instance
 * with FbSerializerProvider.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLStructuredSurveyControlNodeSerializer extends JsonSerializer<GraphQLStructuredSurveyControlNode> {
    static {
        FbSerializerProvider.registerSerializer(GraphQLStructuredSurveyControlNode.class, new GraphQLStructuredSurveyControlNodeSerializer());
    }

    @Override
    public final void serialize(GraphQLStructuredSurveyControlNode value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // Both values are strings, so writeField is used rather than writeObjectField. Values come
        // from the getters, so a buffer-backed node writes its resolved fields.
        AutoGenJsonHelper.writeField(jsonGenerator, "node_type", value.getNodeType());
        AutoGenJsonHelper.writeField(jsonGenerator, "direct_next_page_index", value.getDirectNextPageIndex());
        jsonGenerator.writeEndObject();
    }
}
