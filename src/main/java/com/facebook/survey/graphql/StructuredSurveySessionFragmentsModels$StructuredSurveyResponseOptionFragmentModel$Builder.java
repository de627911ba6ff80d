/*
 * Mutable holder for a response option's value string and text model; the option model copies both
 * as they are, nulls included.
 */
package com.facebook.survey.graphql;

import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models;

import javax.annotation.Nullable;

public final class StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel$Builder {

    @Nullable
    public String optionValue;

    @Nullable
    public CommonGraphQL2Models.DefaultTextWithEntitiesLongFieldsModel optionText;
}
