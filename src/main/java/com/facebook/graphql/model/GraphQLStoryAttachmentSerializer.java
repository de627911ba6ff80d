/*
 * Writes a GraphQLStoryAttachment as a JSON object whose keys match the ones its deserializer
 * reads. It registers itself with FbSerializerProvider when this class is first initialized.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLStoryAttachmentSerializer extends JsonSerializer<GraphQLStoryAttachment> {
    static {
        FbSerializerProvider.registerSerializer(GraphQLStoryAttachment.class, new GraphQLStoryAttachmentSerializer());
    }

    @Override
    public final void serialize(GraphQLStoryAttachment value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so the provider is prepared even when only null is written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // The title and url come through the getters, so values still held in a flat buffer are
        // read out. Nested models and the tracking array are written with the serializer provider
        // passed along.
        AutoGenJsonHelper.writeField(jsonGenerator, "title", value.getTitle());
        AutoGenJsonHelper.writeField(jsonGenerator, "url", value.getUrl());
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "action_links", value.getActionLinks());
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "media", value.getMedia());
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "parent_story", value.getParentStory());
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "tracking_codes", value.getTrackingCodes());
        jsonGenerator.writeEndObject();
    }
}
