/*
 * Writes a GraphQLStructuredSurveyQuestionsConnection as a JSON object holding only the nodes key,
 * or a JSON null for a null value. An instance is registered with FbSerializerProvider when the
 * class loads.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLStructuredSurveyQuestionsConnectionSerializer extends JsonSerializer<GraphQLStructuredSurveyQuestionsConnection> {
    static {
        FbSerializerProvider.registerSerializer(GraphQLStructuredSurveyQuestionsConnection.class, new GraphQLStructuredSurveyQuestionsConnectionSerializer());
    }

    @Override
    public final void serialize(GraphQLStructuredSurveyQuestionsConnection value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // The provider is passed along so the nested question list can be serialized as an object
        // field, not a plain value.
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "nodes", value.getNodes());
        jsonGenerator.writeEndObject();
    }
}
