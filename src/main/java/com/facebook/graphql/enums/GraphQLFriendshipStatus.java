/*
 * Parses the viewer's friendship state from its name, ignoring case, keeping null as null.
 */
package com.facebook.graphql.enums;

import com.fasterxml.jackson.annotation.JsonCreator;

import javax.annotation.Nullable;

/** The viewer's friendship with a user, by its name in JSON and flat buffers. */
public enum GraphQLFriendshipStatus {
    ARE_FRIENDS,
    CAN_REQUEST,
    CANNOT_REQUEST,
    INCOMING_REQUEST,
    OUTGOING_REQUEST,
    UNKNOWN;

    /** Null stays null; a name this app does not know gives UNKNOWN. */
    @JsonCreator
    @Nullable
    public static GraphQLFriendshipStatus fromString(@Nullable String name) {
        if (name == null) {
            return null;
        }
        // "are_friends" gives ARE_FRIENDS; a name such as "BLOCKED" that no constant has falls to
        // UNKNOWN, the same constant the name "UNKNOWN" gives.
        for (GraphQLFriendshipStatus status : values()) {
            if (status.name().equalsIgnoreCase(name)) {
                return status;
            }
        }
        return UNKNOWN;
    }
}
