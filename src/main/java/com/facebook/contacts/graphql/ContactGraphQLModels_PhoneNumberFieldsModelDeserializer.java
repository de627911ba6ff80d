/*
 * JSON deserializer for the phone-number model. Loading the class registers an instance in the
 * global deserializer cache and maps two JSON keys to the model's reflected fields. getJsonField
 * answers from that map and hands any other key to the base class.
 */
package com.facebook.contacts.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class ContactGraphQLModels_PhoneNumberFieldsModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldNameToJsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(ContactGraphQLModels$PhoneNumberFieldsModel.class, new ContactGraphQLModels_PhoneNumberFieldsModelDeserializer());
        Map<String, FbJsonField> jsonFields = Maps.newHashMap();
        try {
            // These keys match the model's @JsonProperty names and map to the final fields
            // displayNumber and universalNumber, which are reached through their reflected Field
            // objects.
            jsonFields.put("display_number", FbJsonField.jsonField(ContactGraphQLModels$PhoneNumberFieldsModel.class.getDeclaredField("displayNumber")));
            jsonFields.put("universal_number", FbJsonField.jsonField(ContactGraphQLModels$PhoneNumberFieldsModel.class.getDeclaredField("universalNumber")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        fieldNameToJsonFieldMap = Collections.unmodifiableMap(jsonFields);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = fieldNameToJsonFieldMap.get(fieldName);
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }

    public ContactGraphQLModels_PhoneNumberFieldsModelDeserializer() {
        init(ContactGraphQLModels$PhoneNumberFieldsModel.class);
    }
}
