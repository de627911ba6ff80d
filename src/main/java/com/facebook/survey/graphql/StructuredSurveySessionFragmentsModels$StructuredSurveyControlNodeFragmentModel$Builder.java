/*
 * Gathers a control node's fields as public, writable fields with the same names as the model
 * fields the control node deserializer fills. The two int page indices default to 0. The question
 * id and two other index fields are Strings despite their names. The response map, composite node,
 * page node list and random index list default to null.
 */
package com.facebook.survey.graphql;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public final class StructuredSurveySessionFragmentsModels$StructuredSurveyControlNodeFragmentModel$Builder {
    public int branchDefaultPageIndex;
    @Nullable
    public String branchQuestionId;
    @Nullable
    public String branchSubquestionIndex;
    @Nullable
    public StructuredSurveySessionFragmentsModels$StructuredSurveyBranchNodeResponseMapFragmentModel branchResponseMap;
    @Nullable
    public StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel compositeControlNode;
    @Nullable
    public ImmutableList<StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel> compositePageNodes;
    @Nullable
    public String directNextPageIndex;
    @Nullable
    public String nodeType;
    public int qeNextPageIndex;
    @Nullable
    public ImmutableList<Integer> randomNextPageIndices;
}
