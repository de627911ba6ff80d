/*
 * JSON deserializer for the phone entry model. Loading the class registers an instance in the
 * global deserializer cache and builds a fixed map from JSON key to reflected field. getJsonField
 * answers from that map and hands any unmapped key to the base class.
 */
package com.facebook.contacts.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class ContactGraphQLModels_ContactModel_PhoneEntriesModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldNameToJsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(ContactGraphQLModels$ContactModel$PhoneEntriesModel.class, new ContactGraphQLModels_ContactModel_PhoneEntriesModelDeserializer());
        Map<String, FbJsonField> jsonFields = Maps.newHashMap();
        try {
            // The keys and field names differ: is_verified maps to isVerified and primary_field to
            // primaryField. The field names must match the model's declared fields exactly, or
            // class loading fails.
            jsonFields.put("is_verified", FbJsonField.jsonField(ContactGraphQLModels$ContactModel$PhoneEntriesModel.class.getDeclaredField("isVerified")));
            jsonFields.put("primary_field", FbJsonField.jsonField(ContactGraphQLModels$ContactModel$PhoneEntriesModel.class.getDeclaredField("primaryField")));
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

    public ContactGraphQLModels_ContactModel_PhoneEntriesModelDeserializer() {
        init(ContactGraphQLModels$ContactModel$PhoneEntriesModel.class);
    }
}
