/*
 * Root of the most-recent history answer, reached through getPlaceVisits.
 */
package com.facebook.places.graphql;

/** The user's check-in history, latest visit first. */
public interface PlacesGraphQLInterfaces$CheckinHistoryMostRecentQuery {
  PlacesGraphQLInterfaces$CheckinHistoryMostRecentQuery$PlaceVisits getPlaceVisits();
}
