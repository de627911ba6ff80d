/*
 * Supplies Parcelable.Creator behaviour for survey fragment models. Each read builds the model
 * through its constructor taking the Parcel and a zero byte. newArray answers array requests with
 * a fresh array of the requested size.
 */
package com.facebook.survey.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class StructuredSurveySessionFragmentsModels$StructuredSurveyFragmentModel$1 implements Parcelable.Creator<StructuredSurveySessionFragmentsModels$StructuredSurveyFragmentModel> {
    @Override
    public final StructuredSurveySessionFragmentsModels$StructuredSurveyFragmentModel createFromParcel(Parcel parcel) {
        return new StructuredSurveySessionFragmentsModels$StructuredSurveyFragmentModel(parcel, (byte) 0);
    }

    @Override
    public final StructuredSurveySessionFragmentsModels$StructuredSurveyFragmentModel[] newArray(int size) {
        return new StructuredSurveySessionFragmentsModels$StructuredSurveyFragmentModel[size];
    }
}
