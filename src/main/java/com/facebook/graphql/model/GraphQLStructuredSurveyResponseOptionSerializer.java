/*
 * Writes a GraphQLStructuredSurveyResponseOption as a JSON object with option_text and
 * option_value, or a JSON null for a null value. Loading the class registers an instance with
 * FbSerializerProvider.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLStructuredSurveyResponseOptionSerializer extends JsonSerializer<GraphQLStructuredSurveyResponseOption> {
    static {
        FbSerializerProvider.registerSerializer(GraphQLStructuredSurveyResponseOption.class, new GraphQLStructuredSurveyResponseOptionSerializer());
    }

    @Override
    public final void serialize(GraphQLStructuredSurveyResponseOption value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // option_text goes through writeObjectField with the provider, unlike option_value, so it
        // is written as a nested value rather than a plain field.
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "option_text", value.getOptionText());
        AutoGenJsonHelper.writeField(jsonGenerator, "option_value", value.getOptionValue());
        jsonGenerator.writeEndObject();
    }
}
