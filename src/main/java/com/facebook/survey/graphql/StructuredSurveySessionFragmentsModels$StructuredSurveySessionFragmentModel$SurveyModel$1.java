/*
 * Unparcels the survey nested in a session. createFromParcel hands the Parcel and a zero byte to
 * the survey model's constructor, which reads its fields. newArray returns an empty typed array of
 * the requested size for array reads.
 */
package com.facebook.survey.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel$1 implements Parcelable.Creator<StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel> {
    @Override
    public final StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel createFromParcel(Parcel parcel) {
        return new StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel(parcel, (byte) 0);
    }

    @Override
    public final StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel[] newArray(int size) {
        return new StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel[size];
    }
}
