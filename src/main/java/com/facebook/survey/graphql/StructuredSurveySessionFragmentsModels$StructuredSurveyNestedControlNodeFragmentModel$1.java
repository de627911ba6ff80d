/*
 * Turns a Parcel back into a nested control node model by calling the model's constructor that
 * takes the parcel and a zero byte, which reads the fields. newArray returns a typed array of the
 * given size whose slots start null, for array unparcelling.
 */
package com.facebook.survey.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel$1 implements Parcelable.Creator<StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel> {
    @Override
    public final StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel createFromParcel(Parcel parcel) {
        return new StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel(parcel, (byte) 0);
    }

    @Override
    public final StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel[] newArray(int size) {
        return new StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel[size];
    }
}
