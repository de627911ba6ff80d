/*
 * JSON deserializer for the current-city model. Loading the class registers an instance in the
 * global deserializer cache and maps the single name key to the model's reflected name field.
 * getJsonField answers from that map and hands other keys to the base class.
 */
package com.facebook.contacts.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class ContactGraphQLModels_ContactModel_RepresentedProfileModel_CurrentCityModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldNameToJsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(ContactGraphQLModels$ContactModel$RepresentedProfileModel$CurrentCityModel.class, new ContactGraphQLModels_ContactModel_RepresentedProfileModel_CurrentCityModelDeserializer());
        Map<String, FbJsonField> jsonFields = Maps.newHashMap();
        try {
            jsonFields.put("name", FbJsonField.jsonField(ContactGraphQLModels$ContactModel$RepresentedProfileModel$CurrentCityModel.class.getDeclaredField("name")));
        } catch (Exception e) {
            // A model with no name field makes getDeclaredField throw here, so loading this class
            // fails.
            throw Throwables.propagate(e);
        }
        fieldNameToJsonFieldMap = Collections.unmodifiableMap(jsonFields);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = fieldNameToJsonFieldMap.get(fieldName);
        // Only name is mapped here; every other key is handed to the base class.
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }

    public ContactGraphQLModels_ContactModel_RepresentedProfileModel_CurrentCityModelDeserializer() {
        init(ContactGraphQLModels$ContactModel$RepresentedProfileModel$CurrentCityModel.class);
    }
}
