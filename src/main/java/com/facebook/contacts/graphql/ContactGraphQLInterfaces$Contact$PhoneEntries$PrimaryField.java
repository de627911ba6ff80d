/*
 * Getters of a phone entry's primary field: its GraphQL type as an int, plus the nullable phone
 * fields, id and label.
 */
package com.facebook.contacts.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface ContactGraphQLInterfaces$Contact$PhoneEntries$PrimaryField extends Parcelable, GraphQLVisitableModel {
    int getGraphQLType();

    @Nullable
    ContactGraphQLInterfaces$PhoneNumberFields getPhone();

    @Nullable
    String getId();

    @Nullable
    String getLabel();
}
