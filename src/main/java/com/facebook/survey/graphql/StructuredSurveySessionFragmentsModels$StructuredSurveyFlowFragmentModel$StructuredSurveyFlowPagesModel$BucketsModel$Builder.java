/*
 * Mutable holder for a bucket's question list; the buckets model stores an empty list when this is
 * left null.
 */
package com.facebook.survey.graphql;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public final class StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel$StructuredSurveyFlowPagesModel$BucketsModel$Builder {

    @Nullable
    public ImmutableList<StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel> questions;
}
