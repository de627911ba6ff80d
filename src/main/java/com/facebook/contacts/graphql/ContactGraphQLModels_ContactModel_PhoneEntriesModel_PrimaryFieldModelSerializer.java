/*
 * JSON serializer for a phone entry's primary-field model, registered with the serializer provider
 * when the class loads. A null value becomes JSON null; otherwise it writes one object with four
 * keys.
 */
package com.facebook.contacts.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ContactGraphQLModels_ContactModel_PhoneEntriesModel_PrimaryFieldModelSerializer extends JsonSerializer<ContactGraphQLModels$ContactModel$PhoneEntriesModel$PrimaryFieldModel> {
    static {
        FbSerializerProvider.registerSerializer(ContactGraphQLModels$ContactModel$PhoneEntriesModel$PrimaryFieldModel.class, new ContactGraphQLModels_ContactModel_PhoneEntriesModel_PrimaryFieldModelSerializer());
    }

    @Override
    public final void serialize(ContactGraphQLModels$ContactModel$PhoneEntriesModel$PrimaryFieldModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // Written under __type__, the key the deserializer maps back to graphqlObjectType.
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "__type__", value.graphqlObjectType);
        // id and label come from getters, while the type and phone come from fields. The key order
        // is __type__, id, label, phone.
        AutoGenJsonHelper.writeField(jsonGenerator, "id", value.getId());
        AutoGenJsonHelper.writeField(jsonGenerator, "label", value.getLabel());
        // The nested phone model goes through the provider, like the type.
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "phone", value.phone);
        jsonGenerator.writeEndObject();
    }
}
