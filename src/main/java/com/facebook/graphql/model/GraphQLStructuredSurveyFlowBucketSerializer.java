/*
 * Writes a question bucket as a JSON object with one questions field, and registers itself with
 * the serializer provider for the bucket class when the class loads.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLStructuredSurveyFlowBucketSerializer extends JsonSerializer<GraphQLStructuredSurveyFlowBucket> {
    public final void serialize(GraphQLStructuredSurveyFlowBucket object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // All output goes through serializeBucket, so the null case is handled in one place.
        serializeBucket(object, jsonGenerator, serializerProvider);
    }

    static {
        FbSerializerProvider.registerSerializer(GraphQLStructuredSurveyFlowBucket.class, new GraphQLStructuredSurveyFlowBucketSerializer());
    }

    private static void serializeBucket(GraphQLStructuredSurveyFlowBucket object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // prepareProvider runs before any output. Field writes stay between the start and end calls.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null bucket becomes a JSON null, and no object is opened, so no end call is needed.
        if (object == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeBucketFields(object, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    private static void serializeBucketFields(GraphQLStructuredSurveyFlowBucket object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The value comes from getQuestions, which never gives null, so a bucket with no questions
        // still writes the field with an empty list.
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "questions", object.getQuestions());
    }
}
