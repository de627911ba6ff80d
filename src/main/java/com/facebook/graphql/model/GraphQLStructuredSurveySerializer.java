/*
 * Writes a GraphQLStructuredSurvey as a JSON object with the keys id, name and survey_flow, the
 * same keys its deserializer maps, or a JSON null for a null value. Loading the class registers an
 * instance with FbSerializerProvider.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLStructuredSurveySerializer extends JsonSerializer<GraphQLStructuredSurvey> {
    static {
        FbSerializerProvider.registerSerializer(GraphQLStructuredSurvey.class, new GraphQLStructuredSurveySerializer());
    }

    @Override
    public final void serialize(GraphQLStructuredSurvey value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        AutoGenJsonHelper.writeField(jsonGenerator, "id", value.getId());
        AutoGenJsonHelper.writeField(jsonGenerator, "name", value.getName());
        // The survey flow is a nested model, so it is passed with the provider, while id and name
        // are plain strings.
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "survey_flow", value.getSurveyFlow());
        jsonGenerator.writeEndObject();
    }
}
