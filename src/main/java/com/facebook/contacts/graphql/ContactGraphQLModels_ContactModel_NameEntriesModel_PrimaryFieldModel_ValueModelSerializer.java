/*
 * JSON serializer for the name value model; loading the class registers an instance with the
 * serializer provider. serialize writes JSON null for a null value, and otherwise an object with
 * the single key text.
 */
package com.facebook.contacts.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ContactGraphQLModels_ContactModel_NameEntriesModel_PrimaryFieldModel_ValueModelSerializer extends JsonSerializer<ContactGraphQLModels$ContactModel$NameEntriesModel$PrimaryFieldModel$ValueModel> {
    static {
        FbSerializerProvider.registerSerializer(ContactGraphQLModels$ContactModel$NameEntriesModel$PrimaryFieldModel$ValueModel.class, new ContactGraphQLModels_ContactModel_NameEntriesModel_PrimaryFieldModel_ValueModelSerializer());
    }

    @Override
    public final void serialize(ContactGraphQLModels$ContactModel$NameEntriesModel$PrimaryFieldModel$ValueModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so the provider is prepared on every call.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // Read straight from the field; the key matches the one the deserializer maps.
        AutoGenJsonHelper.writeField(jsonGenerator, "text", value.text);
        jsonGenerator.writeEndObject();
    }
}
