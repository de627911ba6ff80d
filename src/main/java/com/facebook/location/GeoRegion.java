/*
 * Jackson fills name and pageId from the name and id properties and skips any other keys.
 * toImplicitLocation turns a list of regions into an implicit location.
 */
package com.facebook.location;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/** A named region (a city, a neighbourhood) and the page that stands for it. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GeoRegion {
  @JsonProperty("name") String name;
  @JsonProperty("id") String pageId;

  /** The implicit location of the first (the closest fitting) region; null without regions. */
  @Nullable
  public static GeoRegion$ImplicitLocation toImplicitLocation(ImmutableList<GeoRegion> regions) {
    // regions must not be null. For [A, B], the result carries A's name and pageId, and B is
    // ignored.
    return regions.isEmpty()
        ? null : new GeoRegion$ImplicitLocation(regions.get(0).name, regions.get(0).pageId);
  }
}
