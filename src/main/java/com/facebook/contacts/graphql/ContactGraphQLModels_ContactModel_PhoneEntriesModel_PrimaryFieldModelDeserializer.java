/*
 * JSON deserializer for a phone entry's primary-field model. Loading the class registers an
 * instance in the global deserializer cache and builds a fixed map from four JSON keys to the
 * model's reflected fields. getJsonField answers from that map and hands other keys to the base
 * class.
 */
package com.facebook.contacts.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class ContactGraphQLModels_ContactModel_PhoneEntriesModel_PrimaryFieldModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldNameToJsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.registerDeserializer(ContactGraphQLModels$ContactModel$PhoneEntriesModel$PrimaryFieldModel.class, new ContactGraphQLModels_ContactModel_PhoneEntriesModel_PrimaryFieldModelDeserializer());
        Map<String, FbJsonField> jsonFields = Maps.newHashMap();
        try {
            // The __type__ key carries the GraphQL object type into graphqlObjectType. The
            // serializer writes the same key, so the two have to stay in step.
            jsonFields.put("__type__", FbJsonField.jsonField(ContactGraphQLModels$ContactModel$PhoneEntriesModel$PrimaryFieldModel.class.getDeclaredField("graphqlObjectType")));
            jsonFields.put("id", FbJsonField.jsonField(ContactGraphQLModels$ContactModel$PhoneEntriesModel$PrimaryFieldModel.class.getDeclaredField("id")));
            jsonFields.put("label", FbJsonField.jsonField(ContactGraphQLModels$ContactModel$PhoneEntriesModel$PrimaryFieldModel.class.getDeclaredField("label")));
            jsonFields.put("phone", FbJsonField.jsonField(ContactGraphQLModels$ContactModel$PhoneEntriesModel$PrimaryFieldModel.class.getDeclaredField("phone")));
        } catch (Exception e) {
            // If any of the four lookups fails, class loading stops, because getDeclaredField
            // throws for an unknown name.
            throw Throwables.propagate(e);
        }
        fieldNameToJsonFieldMap = Collections.unmodifiableMap(jsonFields);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = fieldNameToJsonFieldMap.get(fieldName);
        // An unmapped key gets whatever the base class returns for it.
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }

    public ContactGraphQLModels_ContactModel_PhoneEntriesModel_PrimaryFieldModelDeserializer() {
        init(ContactGraphQLModels$ContactModel$PhoneEntriesModel$PrimaryFieldModel.class);
    }
}
