/*
 * Recreates survey session models from parcels by passing each Parcel, with a zero byte, to the
 * model's matching constructor. newArray allocates the typed, null-filled array Android requests
 * when reading arrays of sessions.
 */
package com.facebook.survey.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$1 implements Parcelable.Creator<StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel> {
    @Override
    public final StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel createFromParcel(Parcel parcel) {
        return new StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel(parcel, (byte) 0);
    }

    @Override
    public final StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel[] newArray(int size) {
        return new StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel[size];
    }
}
