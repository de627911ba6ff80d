/*
 * Mutable holder for a current city's name. The nullable public field is set directly, with no
 * checks.
 */
package com.facebook.contacts.graphql;

import javax.annotation.Nullable;

/**
 * Fields of a CurrentCityModel under construction. The model's no-argument constructor starts
 * from an empty one, which JSON then fills.
 */
public final class ContactGraphQLModels$ContactModel$RepresentedProfileModel$CurrentCityModel$Builder {
    @Nullable
    public String name;
}
