/*
 * Builds the string by which a search's location is compared, hashed and printed.
 */
package com.facebook.places.checkin.protocol;

import javax.annotation.Nullable;

/** The key of a search's location, as the past-locations table stores it. */
public class PlacePickerFetchParams$KeyBuilder {
  /** "latitude,longitude", or null for a search without a location. */
  @Nullable
  public static String buildKey(PlacePickerFetchParams params) {
    if (params.location == null) {
      return null;
    }
    // For example, 37.5 and -122.25 give "37.5,-122.25"; locations with the same coordinates but
    // other differing fields, such as accuracy, give the same key.
    return params.location.getLatitude() + "," + params.location.getLongitude();
  }
}
