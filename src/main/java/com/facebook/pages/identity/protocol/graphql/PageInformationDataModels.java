/*
 * Jackson-bound holders for a page's name and a nested latitude/longitude pair. Both classes skip
 * unknown JSON properties instead of throwing, so extra fields in a response are tolerated. Each
 * getter returns its field as bound.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/** The models of a page's information query. */
public class PageInformationDataModels {
  /** A page's name and where it is. */
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class PageInformationDataModel {
    @JsonProperty("name") String name;
    @JsonProperty("location") LocationModel location;

    public String getName() {
      return name;
    }

    public LocationModel getLocation() {
      return location;
    }
  }

  /**
   * Coordinates are primitive doubles, so a missing latitude or longitude reads as 0.0, which
   * cannot be told apart from a real zero.
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class LocationModel {
    @JsonProperty("latitude") double latitude;
    @JsonProperty("longitude") double longitude;

    public double getLatitude() {
      return latitude;
    }

    public double getLongitude() {
      return longitude;
    }
  }
}
