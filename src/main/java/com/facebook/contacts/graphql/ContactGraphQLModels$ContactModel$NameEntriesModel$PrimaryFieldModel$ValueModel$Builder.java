/*
 * Mutable holder for the name value's text. The public field is written and read directly, with no
 * checks.
 */
package com.facebook.contacts.graphql;

import javax.annotation.Nullable;

/**
 * Fields of a ValueModel under construction. The model's no-argument constructor starts
 * from an empty one, which JSON then fills.
 */
public final class ContactGraphQLModels$ContactModel$NameEntriesModel$PrimaryFieldModel$ValueModel$Builder {
    @Nullable
    public String text;
}
