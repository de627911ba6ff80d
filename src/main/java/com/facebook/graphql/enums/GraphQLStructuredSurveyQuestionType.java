/*
 * Maps the server's name for how a survey question is answered onto a constant, ignoring case,
 * with the first constant catching every unknown name.
 */
package com.facebook.graphql.enums;

import com.fasterxml.jackson.annotation.JsonCreator;

/**
 * How a survey question is answered. A value this build doesn't know reads as
 * UNSET_OR_UNRECOGNIZED_ENUM_VALUE.
 */
public enum GraphQLStructuredSurveyQuestionType {
    UNSET_OR_UNRECOGNIZED_ENUM_VALUE, RADIO, CHECKBOX, TEXT, MESSAGE;

    @JsonCreator
    public static GraphQLStructuredSurveyQuestionType fromString(String value) {
        // A linear scan by name, so "checkbox" gives CHECKBOX; null matches no constant and also
        // falls through.
        for (GraphQLStructuredSurveyQuestionType constant : values()) {
            if (constant.name().equalsIgnoreCase(value)) {
                return constant;
            }
        }
        return UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    }
}
