/*
 * Factory methods for the picker's query builders. Both history queries share one builder class
 * and one result model, CheckinHistoryQueryModel, and differ only in the query name.
 */
package com.facebook.places.graphql;

import com.facebook.graphql.query.GraphQlQueryString;

/** The place picker's GraphQL queries. */
public class PlacesGraphQL {
  /** A check-in history query; its places' pictures come at the given size. */
  public static class CheckinHistoryQueryString<T> extends GraphQlQueryString<T> {
    CheckinHistoryQueryString(String queryName, Class<T> resultClass) {
      // The query name picks the query; resultClass is the class the answer is parsed into.
      super(queryName, resultClass);
    }

    public final CheckinHistoryQueryString<T> setImageSize(String imageSize) {
      setParam("image_size", imageSize);
      return this;
    }
  }

  public static PlacesGraphQL$CheckinSearchQueryString checkinSearchQuery() {
    // A new builder on each call, so parameters set on one are not shared with another.
    return new PlacesGraphQL$CheckinSearchQueryString();
  }

  public static CheckinHistoryQueryString<PlacesGraphQLModels.CheckinHistoryQueryModel>
      checkinHistoryMostRecentQuery() {
    return new CheckinHistoryQueryString<>(
        "CheckinHistoryMostRecentQuery", PlacesGraphQLModels.CheckinHistoryQueryModel.class);
  }

  public static CheckinHistoryQueryString<PlacesGraphQLModels.CheckinHistoryQueryModel>
      checkinHistoryMostVisitedQuery() {
    return new CheckinHistoryQueryString<>(
        "CheckinHistoryMostVisitedQuery", PlacesGraphQLModels.CheckinHistoryQueryModel.class);
  }
}
