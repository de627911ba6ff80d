/*
 * Getter for the name of a represented profile's current city; the name may be null.
 */
package com.facebook.contacts.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface ContactGraphQLInterfaces$Contact$RepresentedProfile$CurrentCity extends Parcelable, GraphQLVisitableModel {
    @Nullable
    String getName();
}
