/*
 * Parses whether the viewer follows a user from its name, ignoring case, keeping null as null.
 */
package com.facebook.graphql.enums;

import com.fasterxml.jackson.annotation.JsonCreator;

import javax.annotation.Nullable;

/** Whether the viewer follows a user's public posts, by its name in JSON and flat buffers. */
public enum GraphQLSubscribeStatus {
    IS_SUBSCRIBED,
    CAN_SUBSCRIBE,
    CANNOT_SUBSCRIBE,
    UNKNOWN;

    /** Null stays null; a name this app does not know gives UNKNOWN. */
    @JsonCreator
    @Nullable
    public static GraphQLSubscribeStatus fromString(@Nullable String name) {
        if (name == null) {
            return null;
        }
        // "is_subscribed" gives IS_SUBSCRIBED; a name no constant has falls to UNKNOWN, the same
        // constant the name "UNKNOWN" gives.
        for (GraphQLSubscribeStatus status : values()) {
            if (status.name().equalsIgnoreCase(name)) {
                return status;
            }
        }
        return UNKNOWN;
    }
}
