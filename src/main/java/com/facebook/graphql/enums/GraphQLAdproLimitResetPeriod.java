/*
 * Maps the server's name for a budget reset period onto a constant, ignoring case, with the first
 * constant catching every unknown name.
 */
package com.facebook.graphql.enums;

import com.fasterxml.jackson.annotation.JsonCreator;

/**
 * How often a promotion's budget limit starts again. A value this build doesn't know reads as
 * UNSET_OR_UNRECOGNIZED_ENUM_VALUE.
 */
public enum GraphQLAdproLimitResetPeriod {
    UNSET_OR_UNRECOGNIZED_ENUM_VALUE, DAILY, WEEKLY, MONTHLY, LIFETIME;

    @JsonCreator
    public static GraphQLAdproLimitResetPeriod fromString(String value) {
        // A linear scan by name, so "weekly" gives WEEKLY; null matches no constant and also falls
        // through.
        for (GraphQLAdproLimitResetPeriod constant : values()) {
            if (constant.name().equalsIgnoreCase(value)) {
                return constant;
            }
        }
        return UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    }
}
