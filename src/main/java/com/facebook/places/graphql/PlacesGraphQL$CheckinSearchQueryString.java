/*
 * Builder for the CheckinSearchQuery request, whose answer is parsed into CheckinSearchQueryModel.
 * Each setter stores one named parameter and returns this, so the calls chain.
 */
package com.facebook.places.graphql;

import com.facebook.graphql.query.GraphQlQueryString;

/** The place search: places matching the text, nearest to the location first. */
public class PlacesGraphQL$CheckinSearchQueryString
    extends GraphQlQueryString<PlacesGraphQLModels.CheckinSearchQueryModel> {
  /**
   * Package-private; built through PlacesGraphQL.checkinSearchQuery().
   */
  PlacesGraphQL$CheckinSearchQueryString() {
    super("CheckinSearchQuery", PlacesGraphQLModels.CheckinSearchQueryModel.class);
  }

  public final PlacesGraphQL$CheckinSearchQueryString setQuery(String query) {
    setParam("query", query);
    return this;
  }

  public final PlacesGraphQL$CheckinSearchQueryString setLatitude(double latitude) {
    setParam("latitude", latitude);
    return this;
  }

  public final PlacesGraphQL$CheckinSearchQueryString setLongitude(double longitude) {
    setParam("longitude", longitude);
    return this;
  }

  public final PlacesGraphQL$CheckinSearchQueryString setImageSize(String imageSize) {
    // Sent as a string, unlike the coordinates, which are set as doubles.
    setParam("image_size", imageSize);
    return this;
  }
}
