/*
 * Acts as the Parcelable.Creator for control node models. Reading one passes the Parcel, with a
 * zero byte, to the model's two-argument constructor, which does the actual field reads. newArray
 * only allocates a typed array of the given length, all null.
 */
package com.facebook.survey.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class StructuredSurveySessionFragmentsModels$StructuredSurveyControlNodeFragmentModel$1 implements Parcelable.Creator<StructuredSurveySessionFragmentsModels$StructuredSurveyControlNodeFragmentModel> {
    @Override
    public final StructuredSurveySessionFragmentsModels$StructuredSurveyControlNodeFragmentModel createFromParcel(Parcel parcel) {
        return new StructuredSurveySessionFragmentsModels$StructuredSurveyControlNodeFragmentModel(parcel, (byte) 0);
    }

    @Override
    public final StructuredSurveySessionFragmentsModels$StructuredSurveyControlNodeFragmentModel[] newArray(int size) {
        return new StructuredSurveySessionFragmentsModels$StructuredSurveyControlNodeFragmentModel[size];
    }
}
