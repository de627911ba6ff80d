/*
 * Types the response option fragment as Parcelable and visitable, adding nothing else.
 */
package com.facebook.survey.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface StructuredSurveySessionFragmentsInterfaces$StructuredSurveyResponseOptionFragment extends Parcelable, GraphQLVisitableModel {
}
