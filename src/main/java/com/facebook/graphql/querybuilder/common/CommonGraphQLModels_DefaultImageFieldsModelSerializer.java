/*
 * Writes a DefaultImageFieldsModel as JSON. Null becomes JSON null; otherwise the value becomes an
 * object with one "uri" field. Loading the class registers one shared instance with
 * FbSerializerProvider for the nested model class.
 */
package com.facebook.graphql.querybuilder.common;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class CommonGraphQLModels_DefaultImageFieldsModelSerializer extends JsonSerializer<CommonGraphQLModels.DefaultImageFieldsModel> {
    static {
        FbSerializerProvider.registerSerializer(CommonGraphQLModels.DefaultImageFieldsModel.class, new CommonGraphQLModels_DefaultImageFieldsModelSerializer());
    }

    @Override
    public final void serialize(CommonGraphQLModels.DefaultImageFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // Reads the field directly because the model has no getter. This works only while the
        // serializer and the model share a package.
        AutoGenJsonHelper.writeField(jsonGenerator, "uri", value.uri);
        jsonGenerator.writeEndObject();
    }
}
