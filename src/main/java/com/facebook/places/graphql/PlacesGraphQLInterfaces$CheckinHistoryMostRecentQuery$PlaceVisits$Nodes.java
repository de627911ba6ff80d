/*
 * One node of the visit list, giving the place visited.
 */
package com.facebook.places.graphql;

/** One visit: the place visited. */
public interface PlacesGraphQLInterfaces$CheckinHistoryMostRecentQuery$PlaceVisits$Nodes {
  PlacesGraphQLInterfaces$CheckinPlace getPlace();
}
