/*
 * Writes a ConvertibleImageFieldsModel as JSON. Null becomes JSON null; otherwise the value
 * becomes an object with one "uri" field. Loading the class registers one shared instance with
 * FbSerializerProvider for the nested model class.
 */
package com.facebook.graphql.querybuilder.convertible;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ConvertibleGraphQLModels_ConvertibleImageFieldsModelSerializer extends JsonSerializer<ConvertibleGraphQLModels.ConvertibleImageFieldsModel> {
    static {
        FbSerializerProvider.registerSerializer(ConvertibleGraphQLModels.ConvertibleImageFieldsModel.class, new ConvertibleGraphQLModels_ConvertibleImageFieldsModelSerializer());
    }

    @Override
    public final void serialize(ConvertibleGraphQLModels.ConvertibleImageFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // Reads the package-private field directly, so the value written is whatever JSON, a
        // Parcel or init last stored.
        AutoGenJsonHelper.writeField(jsonGenerator, "uri", value.uri);
        jsonGenerator.writeEndObject();
    }
}
