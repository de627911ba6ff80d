/*
 * Mutable holder of the seven inputs for the question model. The model copies each field and
 * replaces a null responseOptions or subquestionLabels with an empty list.
 */
package com.facebook.survey.graphql;

import com.facebook.graphql.enums.GraphQLStructuredSurveyQuestionType;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public final class StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel$Builder {
    /**
     * A primitive, so an untouched builder yields false.
     */
    public boolean allowWriteInResponse;

    @Nullable
    public GraphQLStructuredSurveyQuestionType questionClass;

    /**
     * Left null, body and message stay null in the built question.
     */
    @Nullable
    public CommonGraphQL2Models.DefaultTextWithEntitiesLongFieldsModel body;

    @Nullable
    public CommonGraphQL2Models.DefaultTextWithEntitiesLongFieldsModel message;

    @Nullable
    public String id;

    @Nullable
    public ImmutableList<StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel> responseOptions;

    @Nullable
    public ImmutableList<CommonGraphQL2Models.DefaultTextWithEntitiesLongFieldsModel> subquestionLabels;
}
