/*
 * Writes a DefaultTextWithEntitiesLongFieldsModel as JSON. Null becomes JSON null; otherwise the
 * value becomes an object with one "text" field. One shared instance is registered with
 * FbSerializerProvider when the class loads, so it answers for the nested model class.
 */
package com.facebook.graphql.querybuilder.common;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class CommonGraphQL2Models_DefaultTextWithEntitiesLongFieldsModelSerializer extends JsonSerializer<CommonGraphQL2Models.DefaultTextWithEntitiesLongFieldsModel> {
    static {
        FbSerializerProvider.registerSerializer(CommonGraphQL2Models.DefaultTextWithEntitiesLongFieldsModel.class, new CommonGraphQL2Models_DefaultTextWithEntitiesLongFieldsModelSerializer());
    }

    @Override
    public final void serialize(CommonGraphQL2Models.DefaultTextWithEntitiesLongFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // getText returns the field as it stands, so a null text is handed to writeField
        // unchanged.
        AutoGenJsonHelper.writeField(jsonGenerator, "text", value.getText());
        jsonGenerator.writeEndObject();
    }
}
