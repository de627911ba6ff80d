/*
 * Recreates survey flow models from a Parcel. createFromParcel delegates all reading to the
 * model's (Parcel, byte) constructor. newArray gives the null-filled typed array Android asks for
 * when unparcelling arrays.
 */
package com.facebook.survey.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel$1 implements Parcelable.Creator<StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel> {
    @Override
    public final StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel createFromParcel(Parcel parcel) {
        return new StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel(parcel, (byte) 0);
    }

    @Override
    public final StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel[] newArray(int size) {
        return new StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel[size];
    }
}
