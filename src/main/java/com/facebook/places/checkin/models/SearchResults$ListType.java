/*
 * Tags a SearchResults with the list it fills: search results or recent places.
 */
package com.facebook.places.checkin.models;

/** Which list the place picker shows: the results of a search, or the recent places. */
public enum SearchResults$ListType {
  SEARCH,
  RECENT
}
