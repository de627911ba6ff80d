/*
 * Writes a flow page as a JSON object holding its buckets list, and registers itself with the
 * serializer provider for the page class when the class loads.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLStructuredSurveyFlowPageSerializer extends JsonSerializer<GraphQLStructuredSurveyFlowPage> {
    public final void serialize(GraphQLStructuredSurveyFlowPage object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        serializePage(object, jsonGenerator, serializerProvider);
    }

    static {
        FbSerializerProvider.registerSerializer(GraphQLStructuredSurveyFlowPage.class, new GraphQLStructuredSurveyFlowPageSerializer());
    }

    private static void serializePage(GraphQLStructuredSurveyFlowPage object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // prepareProvider runs before any output. Field writes stay between the start and end calls.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null page is written as JSON null before any object is opened, so the start and end
        // calls stay paired.
        if (object == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializePageFields(object, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    private static void serializePageFields(GraphQLStructuredSurveyFlowPage object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The getter never returns null, so a page with no buckets still writes the field with an
        // empty list.
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "buckets", object.getBuckets());
    }
}
