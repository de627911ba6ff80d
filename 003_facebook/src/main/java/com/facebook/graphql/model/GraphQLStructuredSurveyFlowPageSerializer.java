package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * JSON writer for a page. It registers itself with FbSerializerProvider when the class loads.
 */
public class GraphQLStructuredSurveyFlowPageSerializer extends JsonSerializer<GraphQLStructuredSurveyFlowPage> {
    public final void serialize(GraphQLStructuredSurveyFlowPage object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        serializePage(object, jsonGenerator, serializerProvider);
    }

    static {
        FbSerializerProvider.register(GraphQLStructuredSurveyFlowPage.class, new GraphQLStructuredSurveyFlowPageSerializer());
    }

    private static void serializePage(GraphQLStructuredSurveyFlowPage object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        // prepare runs before any output. The field writes must stay between the g and h calls.
        AutoGenJsonHelper.prepare(serializerProvider);
        if (object == null) {
            jsonGenerator.i();
        }
        jsonGenerator.g();
        serializePageFields(object, jsonGenerator, serializerProvider);
        jsonGenerator.h();
    }

    private static void serializePageFields(GraphQLStructuredSurveyFlowPage object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        // Goes through getBuckets, so a buffer-backed or missing list is handled before writing.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "buckets", object.getBuckets());
    }
}
