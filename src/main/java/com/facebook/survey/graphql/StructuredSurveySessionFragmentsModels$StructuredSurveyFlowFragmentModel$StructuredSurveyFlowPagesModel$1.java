/*
 * Parcelable creator that rebuilds flow page models from a Parcel and allocates arrays of them.
 */
package com.facebook.survey.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel$StructuredSurveyFlowPagesModel$1 implements Parcelable.Creator<StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel$StructuredSurveyFlowPagesModel> {
    @Override
    public final StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel$StructuredSurveyFlowPagesModel createFromParcel(Parcel parcel) {
        // The (byte) 0 only selects the package-private constructor, which ignores it and reads
        // the buckets list from the parcel.
        return new StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel$StructuredSurveyFlowPagesModel(parcel, (byte) 0);
    }

    @Override
    public final StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel$StructuredSurveyFlowPagesModel[] newArray(int size) {
        // The new array holds size null references; nothing is read from the parcel here.
        return new StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel$StructuredSurveyFlowPagesModel[size];
    }
}
