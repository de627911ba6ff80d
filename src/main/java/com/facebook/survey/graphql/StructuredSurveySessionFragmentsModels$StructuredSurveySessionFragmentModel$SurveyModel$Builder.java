/*
 * Holds the id, name and flow of a session's survey as public nullable fields, the same set the
 * survey fragment builder holds.
 */
package com.facebook.survey.graphql;

import javax.annotation.Nullable;

public final class StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel$Builder {
    @Nullable
    public String id;
    @Nullable
    public String name;
    @Nullable
    public StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel surveyFlow;
}
