/*
 * Parcelable.Creator for GraphQLSuggestedContentConnection: createFromParcel rebuilds an instance
 * through its Parcel constructor, and newArray returns a typed array of the given size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GraphQLSuggestedContentConnection$1 implements Parcelable.Creator<GraphQLSuggestedContentConnection> {
    @Override
    public final GraphQLSuggestedContentConnection createFromParcel(Parcel parcel) {
        return new GraphQLSuggestedContentConnection(parcel, (byte) 0);
    }

    @Override
    public final GraphQLSuggestedContentConnection[] newArray(int size) {
        return new GraphQLSuggestedContentConnection[size];
    }
}
