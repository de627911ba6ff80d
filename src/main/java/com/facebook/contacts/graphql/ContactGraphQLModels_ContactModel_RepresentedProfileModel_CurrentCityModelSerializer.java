/*
 * JSON serializer for the current-city model, registered with the serializer provider when the
 * class loads. A null value becomes JSON null; otherwise it writes an object with the single key
 * name.
 */
package com.facebook.contacts.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ContactGraphQLModels_ContactModel_RepresentedProfileModel_CurrentCityModelSerializer extends JsonSerializer<ContactGraphQLModels$ContactModel$RepresentedProfileModel$CurrentCityModel> {
    static {
        FbSerializerProvider.registerSerializer(ContactGraphQLModels$ContactModel$RepresentedProfileModel$CurrentCityModel.class, new ContactGraphQLModels_ContactModel_RepresentedProfileModel_CurrentCityModelSerializer());
    }

    @Override
    public final void serialize(ContactGraphQLModels$ContactModel$RepresentedProfileModel$CurrentCityModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so the provider is prepared on every call.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // The name comes from getName(), and a null name is passed to the helper as it is.
        AutoGenJsonHelper.writeField(jsonGenerator, "name", value.getName());
        jsonGenerator.writeEndObject();
    }
}
