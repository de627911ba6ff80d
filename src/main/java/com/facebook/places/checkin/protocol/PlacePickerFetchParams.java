/*
 * A value object of search text and an optional location. equals, hashCode and toString all go
 * through the location key, so two params match when their texts are equal and both locations are
 * absent or have the same coordinates.
 */
package com.facebook.places.checkin.protocol;

import android.location.Location;

import com.google.common.base.MoreObjects;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * What the place picker searches for: the typed text near a location (none when unknown). Equal
 * params give the same results, so they key the PlacePickerCache.
 */
public class PlacePickerFetchParams {
  public final String searchText;
  /**
   * Location's own equality is never used; only its coordinates count.
   */
  @Nullable public final Location location;

  public PlacePickerFetchParams(String searchText, @Nullable Location location) {
    this.searchText = searchText;
    this.location = location;
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof PlacePickerFetchParams)) {
      return false;
    }
    PlacePickerFetchParams params = (PlacePickerFetchParams) other;
    // For example, "cafe" at 1.0,2.0 equals another "cafe" at 1.0,2.0 even from a different
    // Location object, but not "cafe" with no location.
    return searchText.equals(params.searchText)
        && Objects.equals(PlacePickerFetchParams$KeyBuilder.buildKey(this),
            PlacePickerFetchParams$KeyBuilder.buildKey(params));
  }

  @Override
  public int hashCode() {
    // Hashes the same two values that equals compares, which keeps cache lookups consistent.
    return Objects.hash(searchText, PlacePickerFetchParams$KeyBuilder.buildKey(this));
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this)
        .add("searchText", searchText)
        .add("location", PlacePickerFetchParams$KeyBuilder.buildKey(this))
        .toString();
  }
}
