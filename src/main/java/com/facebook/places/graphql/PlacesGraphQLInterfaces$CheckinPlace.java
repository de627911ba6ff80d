/*
 * The fields the picker reads from a place: the id, the name, and a location and a picture, either
 * of which may be null.
 */
package com.facebook.places.graphql;

import javax.annotation.Nullable;

/** A place as the place picker lists it. */
public interface PlacesGraphQLInterfaces$CheckinPlace {
  String getId();

  String getName();

  @Nullable
  PlacesGraphQLModels.LocationModel getLocation();

  @Nullable
  PlacesGraphQLModels.ImageModel getProfilePicture();
}
