/*
 * Parcelable.Creator for GraphQLStructuredSurveyQuestionsConnection: createFromParcel rebuilds an
 * instance through its two-argument Parcel constructor, and newArray allocates a typed array of
 * the requested size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GraphQLStructuredSurveyQuestionsConnection$1 implements Parcelable.Creator<GraphQLStructuredSurveyQuestionsConnection> {
    @Override
    public final GraphQLStructuredSurveyQuestionsConnection createFromParcel(Parcel parcel) {
        return new GraphQLStructuredSurveyQuestionsConnection(parcel, (byte) 0);
    }

    @Override
    public final GraphQLStructuredSurveyQuestionsConnection[] newArray(int size) {
        return new GraphQLStructuredSurveyQuestionsConnection[size];
    }
}
