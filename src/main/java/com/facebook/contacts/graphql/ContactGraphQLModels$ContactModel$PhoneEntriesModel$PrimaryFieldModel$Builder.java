/*
 * Mutable holder for a phone entry's primary field: its GraphQL object type, id, label and
 * phone-number model. All are nullable public fields set directly, with no checks.
 */
package com.facebook.contacts.graphql;

import com.facebook.graphql.enums.GraphQLObjectType;

import javax.annotation.Nullable;

/**
 * Fields of a PrimaryFieldModel under construction. The model's no-argument constructor starts
 * from an empty one, which JSON then fills.
 */
public final class ContactGraphQLModels$ContactModel$PhoneEntriesModel$PrimaryFieldModel$Builder {
    @Nullable
    public GraphQLObjectType graphqlObjectType;
    @Nullable
    public String id;
    @Nullable
    public String label;
    @Nullable
    public ContactGraphQLModels$PhoneNumberFieldsModel phone;
}
