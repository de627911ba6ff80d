/*
 * Wraps the list of places with two flags set after construction. The list type is SEARCH unless
 * setListType changes it, and the from-cache flag only ever goes from false to true.
 */
package com.facebook.places.checkin.models;

import com.facebook.places.graphql.PlacesGraphQLInterfaces$CheckinPlace;

import java.util.List;

/** The places that the place picker lists, with where they came from. */
public class SearchResults {
  /**
   * Held as given, not copied, so the caller's later changes show through getPlaces.
   */
  private final List<PlacesGraphQLInterfaces$CheckinPlace> places;
  private SearchResults$ListType listType = SearchResults$ListType.SEARCH;
  private boolean fromCache;

  public SearchResults(List<PlacesGraphQLInterfaces$CheckinPlace> places) {
    this.places = places;
  }

  public List<PlacesGraphQLInterfaces$CheckinPlace> getPlaces() {
    return places;
  }

  public SearchResults$ListType getListType() {
    return listType;
  }

  public void setListType(SearchResults$ListType listType) {
    this.listType = listType;
  }

  public boolean isFromCache() {
    return fromCache;
  }

  /**
   * There is no way back to false; fresh results need a new object.
   */
  public void markFromCache() {
    fromCache = true;
  }
}
