/*
 * Parcelable, visitable model for phone number fields; it declares no getters.
 */
package com.facebook.contacts.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface ContactGraphQLInterfaces$PhoneNumberFields extends Parcelable, GraphQLVisitableModel {
}
