/*
 * JSON serializer for the phone-number model, registered with the serializer provider when the
 * class loads. A null value becomes JSON null; otherwise it writes an object with both number
 * keys.
 */
package com.facebook.contacts.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ContactGraphQLModels_PhoneNumberFieldsModelSerializer extends JsonSerializer<ContactGraphQLModels$PhoneNumberFieldsModel> {
    static {
        FbSerializerProvider.registerSerializer(ContactGraphQLModels$PhoneNumberFieldsModel.class, new ContactGraphQLModels_PhoneNumberFieldsModelSerializer());
    }

    @Override
    public final void serialize(ContactGraphQLModels$PhoneNumberFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so the provider is prepared on every call.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // These keys match the model's @JsonProperty names and the deserializer's map, so the
        // output can be read back.
        AutoGenJsonHelper.writeField(jsonGenerator, "display_number", value.displayNumber);
        AutoGenJsonHelper.writeField(jsonGenerator, "universal_number", value.universalNumber);
        jsonGenerator.writeEndObject();
    }
}
