/*
 * Rebuilds branch node response map models from a Parcel for Android's Parcelable.Creator
 * contract. createFromParcel hands the parcel to the model constructor that takes a Parcel and a
 * byte. newArray returns an empty typed array of the requested size, used when whole arrays of
 * these models are read back.
 */
package com.facebook.survey.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class StructuredSurveySessionFragmentsModels$StructuredSurveyBranchNodeResponseMapFragmentModel$1 implements Parcelable.Creator<StructuredSurveySessionFragmentsModels$StructuredSurveyBranchNodeResponseMapFragmentModel> {
    @Override
    public final StructuredSurveySessionFragmentsModels$StructuredSurveyBranchNodeResponseMapFragmentModel createFromParcel(Parcel parcel) {
        return new StructuredSurveySessionFragmentsModels$StructuredSurveyBranchNodeResponseMapFragmentModel(parcel, (byte) 0);
    }

    @Override
    public final StructuredSurveySessionFragmentsModels$StructuredSurveyBranchNodeResponseMapFragmentModel[] newArray(int size) {
        return new StructuredSurveySessionFragmentsModels$StructuredSurveyBranchNodeResponseMapFragmentModel[size];
    }
}
