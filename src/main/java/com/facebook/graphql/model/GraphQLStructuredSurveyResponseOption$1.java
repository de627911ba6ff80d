/*
 * Parcelable.Creator for GraphQLStructuredSurveyResponseOption: createFromParcel builds an
 * instance through its two-argument Parcel constructor, and newArray allocates a typed array of
 * the requested size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GraphQLStructuredSurveyResponseOption$1 implements Parcelable.Creator<GraphQLStructuredSurveyResponseOption> {
    @Override
    public final GraphQLStructuredSurveyResponseOption createFromParcel(Parcel parcel) {
        return new GraphQLStructuredSurveyResponseOption(parcel, (byte) 0);
    }

    @Override
    public final GraphQLStructuredSurveyResponseOption[] newArray(int size) {
        return new GraphQLStructuredSurveyResponseOption[size];
    }
}
