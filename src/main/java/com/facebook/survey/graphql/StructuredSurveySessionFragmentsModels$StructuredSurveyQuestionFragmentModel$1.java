/*
 * Rebuilds question models from a Parcel during Android unmarshalling, leaving every field read to
 * the model's own Parcel constructor, and allocates typed arrays of them.
 */
package com.facebook.survey.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for question models. The byte argument only reaches the package-private
 * constructor.
 */
final class StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel$1 implements Parcelable.Creator<StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel> {
    @Override
    public final StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel createFromParcel(Parcel parcel) {
        // Reading starts at the Parcel's current position, so that position must be where the
        // question's writeToParcel output begins.
        return new StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel(parcel, (byte) 0);
    }

    @Override
    public final StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel[] newArray(int size) {
        // Every slot starts as null and is left for the caller to fill.
        return new StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel[size];
    }
}
