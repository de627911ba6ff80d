/*
 * Parcelable.Creator for GraphQLStructuredSurveySession: createFromParcel rebuilds an instance
 * through its Parcel constructor, and newArray returns a typed array of the given size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GraphQLStructuredSurveySession$1 implements Parcelable.Creator<GraphQLStructuredSurveySession> {
    @Override
    public final GraphQLStructuredSurveySession createFromParcel(Parcel parcel) {
        return new GraphQLStructuredSurveySession(parcel, (byte) 0);
    }

    @Override
    public final GraphQLStructuredSurveySession[] newArray(int size) {
        return new GraphQLStructuredSurveySession[size];
    }
}
