/*
 * Root of the most-visited history answer; it reuses the most-recent query's visit types.
 */
package com.facebook.places.graphql;

/** The user's check-in history, most visited place first. */
public interface PlacesGraphQLInterfaces$CheckinHistoryMostVisitedQuery {
  PlacesGraphQLInterfaces$CheckinHistoryMostRecentQuery$PlaceVisits getPlaceVisits();
}
