/*
 * JSON serializer for the phone entry model, registered with the serializer provider when the
 * class loads. A null value becomes JSON null; otherwise it writes an object with is_verified and
 * primary_field.
 */
package com.facebook.contacts.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ContactGraphQLModels_ContactModel_PhoneEntriesModelSerializer extends JsonSerializer<ContactGraphQLModels$ContactModel$PhoneEntriesModel> {
    static {
        FbSerializerProvider.registerSerializer(ContactGraphQLModels$ContactModel$PhoneEntriesModel.class, new ContactGraphQLModels_ContactModel_PhoneEntriesModelSerializer());
    }

    @Override
    public final void serialize(ContactGraphQLModels$ContactModel$PhoneEntriesModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // The flag comes from isVerified(), while the primary field is read from the field itself.
        AutoGenJsonHelper.writeField(jsonGenerator, "is_verified", value.isVerified());
        // The nested model is written through the serializer provider rather than as a plain
        // value.
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "primary_field", value.primaryField);
        jsonGenerator.writeEndObject();
    }
}
