/*
 * Serves as the Parcelable.Creator for response option models. createFromParcel builds each model
 * through its constructor taking a Parcel and a byte, passing zero, and leaves the reading to it.
 * newArray makes a typed array of the requested length, with null entries.
 */
package com.facebook.survey.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel$1 implements Parcelable.Creator<StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel> {
    @Override
    public final StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel createFromParcel(Parcel parcel) {
        return new StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel(parcel, (byte) 0);
    }

    @Override
    public final StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel[] newArray(int size) {
        return new StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel[size];
    }
}
