/*
 * Mutable holder of the four inputs for the survey flow model. The model's builder constructor
 * copies the references once, so builder changes made afterwards do not reach a built model.
 */
package com.facebook.survey.graphql;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public final class StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel$Builder {

    @Nullable
    public String flowType;

    @Nullable
    public StructuredSurveySessionFragmentsModels$StructuredSurveyControlNodeFragmentModel initialControlNode;

    /**
     * If this is left null, the flow model stores an empty list; flowType and initialControlNode
     * stay null instead.
     */
    @Nullable
    public ImmutableList<StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel$StructuredSurveyFlowPagesModel> structuredSurveyFlowPages;

    @Nullable
    public ImmutableList<StructuredSurveySessionFragmentsModels$StructuredSurveyControlNodeFragmentModel> structuredSurveyControlNodes;
}
