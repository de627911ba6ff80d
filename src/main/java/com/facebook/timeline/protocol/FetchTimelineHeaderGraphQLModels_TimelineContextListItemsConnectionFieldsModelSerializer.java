/*
 * Registers itself with FbSerializerProvider when loaded, and writes a
 * TimelineContextListItemsConnectionFieldsModel as a JSON object with the single key nodes. A null
 * model is written as JSON null rather than as an empty object.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineHeaderGraphQLModels_TimelineContextListItemsConnectionFieldsModelSerializer extends JsonSerializer<FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel> {
    static {
        FbSerializerProvider.registerSerializer(FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineContextListItemsConnectionFieldsModelSerializer());
    }

    @Override
    public final void serialize(FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Called before the null check, so the provider is prepared even when only null is
        // written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // writeObjectField is used because nodes holds an object value, unlike the plain
        // writeField used for count in the sibling serializers.
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "nodes", value.nodes);
        jsonGenerator.writeEndObject();
    }
}
