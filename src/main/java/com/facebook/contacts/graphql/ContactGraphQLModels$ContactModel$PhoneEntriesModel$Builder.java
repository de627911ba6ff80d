/*
 * Mutable holder for a phone entry's verified flag and primary-field model. Both are public fields
 * set directly, with no checks.
 */
package com.facebook.contacts.graphql;

import javax.annotation.Nullable;

/**
 * Fields of a PhoneEntriesModel under construction. The model's no-argument constructor starts
 * from an empty one, which JSON then fills.
 */
public final class ContactGraphQLModels$ContactModel$PhoneEntriesModel$Builder {
    public boolean isVerified;
    @Nullable
    public ContactGraphQLModels$ContactModel$PhoneEntriesModel$PrimaryFieldModel primaryField;
}
