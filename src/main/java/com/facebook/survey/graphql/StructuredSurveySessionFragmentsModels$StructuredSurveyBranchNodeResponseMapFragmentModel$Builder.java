/*
 * Holds the answer option values and destination indices of a branch node response map as public,
 * nullable integer lists.
 */
package com.facebook.survey.graphql;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public final class StructuredSurveySessionFragmentsModels$StructuredSurveyBranchNodeResponseMapFragmentModel$Builder {
    @Nullable
    public ImmutableList<Integer> answerOptionValues;
    @Nullable
    public ImmutableList<Integer> destinationIndices;
}
