/*
 * Parcelable creator that rebuilds bucket models from a Parcel and allocates arrays of them for
 * Android.
 */
package com.facebook.survey.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel$StructuredSurveyFlowPagesModel$BucketsModel$1 implements Parcelable.Creator<StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel$StructuredSurveyFlowPagesModel$BucketsModel> {
    @Override
    public final StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel$StructuredSurveyFlowPagesModel$BucketsModel createFromParcel(Parcel parcel) {
        // The (byte) 0 only picks the package-private constructor, which ignores the byte and
        // reads the questions list from the parcel.
        return new StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel$StructuredSurveyFlowPagesModel$BucketsModel(parcel, (byte) 0);
    }

    @Override
    public final StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel$StructuredSurveyFlowPagesModel$BucketsModel[] newArray(int size) {
        // Returns an array of size null entries; no parcel data is involved.
        return new StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel$StructuredSurveyFlowPagesModel$BucketsModel[size];
    }
}
