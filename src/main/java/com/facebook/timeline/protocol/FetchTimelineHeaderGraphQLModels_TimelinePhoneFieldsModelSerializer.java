/*
 * Writes a TimelinePhoneFieldsModel as a JSON object with one "display_number" key, or as JSON
 * null for a null model. It uses an instance registered with FbSerializerProvider when the class
 * loads.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineHeaderGraphQLModels_TimelinePhoneFieldsModelSerializer extends JsonSerializer<FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel> {
    static {
        FbSerializerProvider.registerSerializer(FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel.class, new FetchTimelineHeaderGraphQLModels_TimelinePhoneFieldsModelSerializer());
    }

    @Override
    public final void serialize(FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // The snake_case key is the one the phone deserializer maps back to displayNumber. A null
        // model never reaches this line because of the early return.
        AutoGenJsonHelper.writeField(jsonGenerator, "display_number", value.displayNumber);
        jsonGenerator.writeEndObject();
    }
}
