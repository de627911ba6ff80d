/*
 * Root of the place-search answer, whose nodes CheckinSearchParser copies into SearchResults.
 */
package com.facebook.places.graphql;

import java.util.List;

/** The answer to a place search: the matching places, nearest first. */
public interface PlacesGraphQLInterfaces$CheckinSearchQuery {
  List<? extends PlacesGraphQLInterfaces$CheckinPlace> getNodes();
}
