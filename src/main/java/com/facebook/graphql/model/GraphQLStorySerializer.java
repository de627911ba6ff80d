/*
 * Writes a GraphQLStory as one JSON object whose keys mirror those the matching deserializer
 * reads, so a story can be read back from its output. Loading the class registers an instance with
 * FbSerializerProvider in its static block.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLStorySerializer extends JsonSerializer<GraphQLStory> {
    static {
        FbSerializerProvider.registerSerializer(GraphQLStory.class, new GraphQLStorySerializer());
    }

    @Override
    public final void serialize(GraphQLStory value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The provider is prepared before the null check, so this runs even when only a JSON null
        // is written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        // Keys are written in a fixed order. Plain values go through writeField, and nested models
        // and lists go through writeObjectField together with the provider.
        jsonGenerator.writeStartObject();
        AutoGenJsonHelper.writeField(jsonGenerator, "id", value.getId());
        AutoGenJsonHelper.writeField(jsonGenerator, "cache_id", value.getCacheId());
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "tracking_codes", value.getTrackingCodes());
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "feedback", value.getFeedback());
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "to", value.getTo());
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "title", value.getTitle());
        // The urlString getter is written under the key url, matching the deserializer's
        // url-to-urlString mapping.
        AutoGenJsonHelper.writeField(jsonGenerator, "url", value.getUrlString());
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "attachments", value.getAttachments());
        AutoGenJsonHelper.writeField(jsonGenerator, "is_sponsored", value.isSponsored());
        jsonGenerator.writeEndObject();
    }
}
