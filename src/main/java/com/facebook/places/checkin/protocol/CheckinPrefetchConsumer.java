/*
 * Sends place searches itself: it builds the query string from the params through the helper, runs
 * it through GraphQLQueryExecutor, extracts the data and hands the future to its own
 * SimpleExecutor. That executor delivers the answer to the callback on the UI thread. It also
 * counts unanswered searches, and on stop() it cancels them and drops their callbacks.
 */
package com.facebook.places.checkin.protocol;

import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.inject.InjectorLike;
import com.facebook.places.future.SimpleExecutor;
import com.facebook.places.graphql.PlacesGraphQLInterfaces$CheckinSearchQuery;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Takes place searches when the searchPrefetch feature is on: it sends each search itself and
 * delivers the answer through its own executor, which stop() ends.
 */
public class CheckinPrefetchConsumer {
  private final SimpleExecutor executor;
  private final GraphQLQueryExecutor queryExecutor;
  private final CheckinSearchQueryHelper searchQueryHelper;

  CheckinPrefetchConsumer(SimpleExecutor executor, GraphQLQueryExecutor queryExecutor,
      CheckinSearchQueryHelper searchQueryHelper) {
    this.executor = executor;
    this.queryExecutor = queryExecutor;
    this.searchQueryHelper = searchQueryHelper;
  }

  public static CheckinPrefetchConsumer getInstance(InjectorLike injector) {
    return new CheckinPrefetchConsumer(SimpleExecutor.getInstance(injector),
        GraphQLQueryExecutor.getInstance(injector), CheckinSearchQueryHelper.getInstance(injector));
  }

  public void fetch(PlacePickerFetchParams params,
      FutureCallback<PlacesGraphQLInterfaces$CheckinSearchQuery> callback) {
    // A raw ListenableFuture: the extracted data is passed on as if it were the search query's
    // result.
    ListenableFuture result = GraphQLQueryExecutor.extractData(
        queryExecutor.query(GraphQLRequest.of(searchQueryHelper.buildQueryString(params))));
    // Tracked as pending until the answer arrives, so hasPendingRequests() stays true in the
    // meantime.
    executor.addCallback(result, callback);
  }

  public boolean hasPendingRequests() {
    return executor.getPendingCount() != 0;
  }

  public void stop() {
    // After this, answers still in flight are not delivered.
    executor.stop();
  }
}
