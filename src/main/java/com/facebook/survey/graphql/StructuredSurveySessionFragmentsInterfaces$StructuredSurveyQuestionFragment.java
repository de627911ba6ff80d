/*
 * Makes a survey question fragment Parcelable and visitable and exposes its primary key, which may
 * be null.
 */
package com.facebook.survey.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface StructuredSurveySessionFragmentsInterfaces$StructuredSurveyQuestionFragment extends Parcelable, GraphQLVisitableModel {
    @Nullable
    String getPrimaryKey();
}
