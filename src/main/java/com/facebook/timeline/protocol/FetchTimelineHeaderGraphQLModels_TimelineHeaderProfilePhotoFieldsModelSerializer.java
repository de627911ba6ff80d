/*
 * Writes a timeline profile photo model as JSON through one instance registered with
 * FbSerializerProvider on class initialization. A null model becomes a JSON null, any other an
 * object with id and album.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineHeaderGraphQLModels_TimelineHeaderProfilePhotoFieldsModelSerializer extends JsonSerializer<FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel> {
    static {
        FbSerializerProvider.registerSerializer(FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineHeaderProfilePhotoFieldsModelSerializer());
    }

    @Override
    public final void serialize(FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Runs even for a null model, since it comes before the check.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        AutoGenJsonHelper.writeField(jsonGenerator, "id", value.id);
        // album goes through writeObjectField with the provider, while id uses writeField; a
        // serializer for AlbumModel is registered separately in this package.
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "album", value.album);
        jsonGenerator.writeEndObject();
    }
}
