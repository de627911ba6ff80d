/*
 * Copies the answer's nodes into a new list and wraps it in SearchResults with the default flags:
 * list type SEARCH, not from cache. The params are not used.
 */
package com.facebook.places.checkin.protocol;

import com.facebook.places.checkin.models.SearchResults;
import com.facebook.places.graphql.PlacesGraphQLInterfaces$CheckinPlace;
import com.facebook.places.graphql.PlacesGraphQLInterfaces$CheckinSearchQuery;
import com.google.common.collect.Lists;

/** Turns the server's answer to a place search into the picker's results. */
public class CheckinSearchParser {
  public static SearchResults parse(
      PlacePickerFetchParams params, PlacesGraphQLInterfaces$CheckinSearchQuery result) {
    return new SearchResults(
        Lists.<PlacesGraphQLInterfaces$CheckinPlace>newArrayList(result.getNodes()));
  }
}
