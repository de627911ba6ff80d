/*
 * Maps the server's name for a boost's status onto a constant, ignoring case, with the first
 * constant catching every unknown name.
 */
package com.facebook.graphql.enums;

import com.fasterxml.jackson.annotation.JsonCreator;

/**
 * A boost's state on the server. A value this build doesn't know reads as
 * UNSET_OR_UNRECOGNIZED_ENUM_VALUE.
 */
public enum GraphQLBoostedActionStatus {
    UNSET_OR_UNRECOGNIZED_ENUM_VALUE, ACTIVE, PAUSED, PENDING, REJECTED, FINISHED;

    @JsonCreator
    public static GraphQLBoostedActionStatus fromString(String value) {
        // A linear scan by name, so "paused" gives PAUSED; null matches no constant and also falls
        // through.
        for (GraphQLBoostedActionStatus constant : values()) {
            if (constant.name().equalsIgnoreCase(value)) {
                return constant;
            }
        }
        return UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    }
}
