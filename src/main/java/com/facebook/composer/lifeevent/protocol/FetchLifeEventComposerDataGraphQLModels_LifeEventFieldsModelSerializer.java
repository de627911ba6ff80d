/*
 * Writes a single life event as a JSON object with description, icon_id and icon, in that order,
 * or JSON null for a null event. It registers itself with the serializer provider once, when the
 * class loads.
 */
package com.facebook.composer.lifeevent.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchLifeEventComposerDataGraphQLModels_LifeEventFieldsModelSerializer extends JsonSerializer<FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel> {
    static {
        FbSerializerProvider.registerSerializer(FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel.class, new FetchLifeEventComposerDataGraphQLModels_LifeEventFieldsModelSerializer());
    }

    @Override
    public final void serialize(FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        AutoGenJsonHelper.writeField(jsonGenerator, "description", value.getDescription());
        // Description and icon id are written as plain values without the provider; only the icon,
        // a nested value, goes through writeObjectField with the provider.
        AutoGenJsonHelper.writeField(jsonGenerator, "icon_id", value.getIconId());
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "icon", value.getIcon());
        jsonGenerator.writeEndObject();
    }
}
