package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * JSON writer for a bucket. It registers itself with FbSerializerProvider when the class loads.
 */
public class GraphQLStructuredSurveyFlowBucketSerializer extends JsonSerializer<GraphQLStructuredSurveyFlowBucket> {
    public final void serialize(GraphQLStructuredSurveyFlowBucket object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        serializeBucket(object, jsonGenerator, serializerProvider);
    }

    static {
        FbSerializerProvider.register(GraphQLStructuredSurveyFlowBucket.class, new GraphQLStructuredSurveyFlowBucketSerializer());
    }

    private static void serializeBucket(GraphQLStructuredSurveyFlowBucket object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        // prepare runs before any output. The field writes must stay between the g and h calls.
        AutoGenJsonHelper.prepare(serializerProvider);
        if (object == null) {
            jsonGenerator.i();
        }
        jsonGenerator.g();
        serializeBucketFields(object, jsonGenerator, serializerProvider);
        jsonGenerator.h();
    }

    private static void serializeBucketFields(GraphQLStructuredSurveyFlowBucket object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        // Reads through getQuestions, so buffer-backed data is used and a missing list is written
        // empty.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "questions", object.getQuestions());
    }
}
