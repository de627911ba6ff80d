/*
 * Mutable holder for the session model's intro text, session blob and survey; the session model
 * copies all three unchanged, nulls included.
 */
package com.facebook.survey.graphql;

import javax.annotation.Nullable;

public final class StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$Builder {

    @Nullable
    public String introText;

    @Nullable
    public String sessionBlob;

    @Nullable
    public StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel survey;
}
