/*
 * Turns a TimelineHeaderRecentPhotoFieldsModel into a JSON object with an "id" key and an "image"
 * key, or into JSON null when there is no model. The class registers one shared instance with
 * FbSerializerProvider when it is initialized, and serialize prepares the provider before it
 * writes anything.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineHeaderGraphQLModels_TimelineHeaderRecentPhotoFieldsModelSerializer extends JsonSerializer<FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel> {
    static {
        FbSerializerProvider.registerSerializer(FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineHeaderRecentPhotoFieldsModelSerializer());
    }

    @Override
    public final void serialize(FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null model produces the single token null, not an empty object.
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        AutoGenJsonHelper.writeField(jsonGenerator, "id", value.id);
        // image is written with the provider-taking helper and id with plain writeField, so the
        // nested value is written with the provider available.
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "image", value.image);
        jsonGenerator.writeEndObject();
    }
}
