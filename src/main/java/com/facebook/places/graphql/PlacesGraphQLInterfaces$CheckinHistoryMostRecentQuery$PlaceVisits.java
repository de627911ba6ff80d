/*
 * Holds the list of visit nodes in a history answer; the list may be of any Nodes subtype.
 */
package com.facebook.places.graphql;

import java.util.List;

/** The visits of a check-in history. */
public interface PlacesGraphQLInterfaces$CheckinHistoryMostRecentQuery$PlaceVisits {
  List<? extends PlacesGraphQLInterfaces$CheckinHistoryMostRecentQuery$PlaceVisits$Nodes> getNodes();
}
