/*
 * Getters of a contact phone entry: whether it is verified, and its primary field, which may be
 * null.
 */
package com.facebook.contacts.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface ContactGraphQLInterfaces$Contact$PhoneEntries extends Parcelable, GraphQLVisitableModel {
    boolean isVerified();

    @Nullable
    ContactGraphQLInterfaces$Contact$PhoneEntries$PrimaryField getPrimaryField();
}
