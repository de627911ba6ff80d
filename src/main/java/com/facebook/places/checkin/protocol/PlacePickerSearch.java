/*
 * Runs the place picker's searches and its recent-places list through GraphQL and reports results
 * to optional Guava callbacks. `fetch` first checks `PlacePickerCache`. On a miss, the request
 * goes either to the prefetch consumer or straight to the query executor, depending on a feature
 * flag. Both paths end in one internal callback, which parses the result, caches it, records the
 * search location in `PastLocationsTable` and then notifies the caller. Recent places come from
 * `CheckinHistoryStore` or, if nothing is stored, from a blocking server query run as an executor
 * task. `startWork`, `pauseWork` and `stopWork` drive the shared `SimpleExecutor` that runs these
 * tasks.
 */
package com.facebook.places.checkin.protocol;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.debug.log.BLog;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.inject.InjectorLike;
import com.facebook.places.checkin.models.SearchResults;
import com.facebook.places.checkin.models.SearchResults$ListType;
import com.facebook.places.db.PastLocationsTable;
import com.facebook.places.features.PlacesFeatures;
import com.facebook.places.future.SimpleExecutor;
import com.facebook.places.graphql.PlacesGraphQL;
import com.facebook.places.graphql.PlacesGraphQL$CheckinSearchQueryString;
import com.facebook.places.graphql.PlacesGraphQLInterfaces$CheckinHistoryMostRecentQuery;
import com.facebook.places.graphql.PlacesGraphQLInterfaces$CheckinHistoryMostRecentQuery$PlaceVisits$Nodes;
import com.facebook.places.graphql.PlacesGraphQLInterfaces$CheckinHistoryMostVisitedQuery;
import com.facebook.places.graphql.PlacesGraphQLInterfaces$CheckinPlace;
import com.facebook.places.graphql.PlacesGraphQLInterfaces$CheckinSearchQuery;
import com.facebook.video.settings.abtest.ResourcesMethodAutoProvider;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * The search performed by the place picker
 *
 * See PlacesGraphQL for the underlying GraphQL queries
 */
public class PlacePickerSearch {
  /**
   * Tag passed to every `BLog` call in this class.
   */
  static final Class<?> logTag = PlacePickerSearch.class;

  private SimpleExecutor executor;
  GraphQLQueryExecutor queryExecutor;
  PlacePickerCache cache;
  private Resources resources;
  CheckinHistoryStore historyStore;
  private AndroidThreadUtil threadUtil;
  private CheckinSearchQueryHelper searchQueryHelper;
  private CheckinPrefetchConsumer prefetchConsumer;
  private PlacesFeatures features;
  PastLocationsTable pastLocationsTable;

  /**
   * Wires all ten collaborators from the injector, in the constructor's parameter order.
   */
  private static PlacePickerSearch buildFromInjector(InjectorLike injector) {
    return new PlacePickerSearch(
        SimpleExecutor.getInstance(injector),
        GraphQLQueryExecutor.getInstance(injector),
        PlacePickerCache.getInstance(injector),
        ResourcesMethodAutoProvider.getInstance(injector),
        CheckinHistoryStore.getInstance(injector),
        DefaultAndroidThreadUtil.getInstance(injector),
        CheckinSearchQueryHelper.getInstance(injector),
        CheckinPrefetchConsumer.getInstance(injector),
        PlacesFeatures.getInstance(injector),
        PastLocationsTable.getInstance(injector));
  }

  /**
   * Each call builds a new instance, and nothing here keeps it for reuse.
   */
  public static PlacePickerSearch getInstance(InjectorLike injector) {
    return buildFromInjector(injector);
  }

  @Inject
  public PlacePickerSearch(
      SimpleExecutor executor,
      GraphQLQueryExecutor queryExecutor,
      PlacePickerCache cache,
      Resources resources,
      CheckinHistoryStore historyStore,
      AndroidThreadUtil threadUtil,
      CheckinSearchQueryHelper searchQueryHelper,
      CheckinPrefetchConsumer prefetchConsumer,
      PlacesFeatures features,
      PastLocationsTable pastLocationsTable) {
    this.executor = executor;
    this.queryExecutor = queryExecutor;
    this.cache = cache;
    this.resources = resources;
    this.historyStore = historyStore;
    this.threadUtil = threadUtil;
    this.searchQueryHelper = searchQueryHelper;
    this.prefetchConsumer = prefetchConsumer;
    this.features = features;
    this.pastLocationsTable = pastLocationsTable;
  }

  /**
   * Perform the search using the provided parameters, and report the results through {@code
   * callback}. If the results are cached, they are returned immediately.
   */
  public final void fetch(
      final PlacePickerFetchParams params,
      @Nullable final FutureCallback<SearchResults> callback) {
    // If a cached result is available, return it immediately
    SearchResults cachedResult = cache.get(params);
    // A cache hit never reaches the network; `markFromCache` is called before the callback sees
    // the result. With a null callback, a hit does nothing further.
    if (cachedResult != null) {
      cachedResult.markFromCache();
      BLog.log(logTag, "Using cached results for %s", params);
      if (callback != null) {
        callback.onSuccess(cachedResult);
      }
      return;
    }

    BLog.log(logTag, "Starting fetch for %s", params);

    // Shared by the prefetch and direct-query paths, so parsing, caching and location recording
    // happen the same way whichever path serves the request.
    FutureCallback<PlacesGraphQLInterfaces$CheckinSearchQuery> internalCallback =
        new FutureCallback<PlacesGraphQLInterfaces$CheckinSearchQuery>() {
          @Override
          public final void onSuccess(PlacesGraphQLInterfaces$CheckinSearchQuery result) {
            BLog.log(logTag, "Request success for %s", params);
            SearchResults searchResults = CheckinSearchParser.parse(params, result);
            // Stored before the caller is notified, so a repeat `fetch` with equal params made
            // from inside the callback finds it in the cache.
            cache.put(params, searchResults);
            // The database write is handed to the executor instead of done here, so the caller's
            // callback is not held up by it.
            recordLocationInBackground(params);
            if (callback != null) {
              callback.onSuccess(searchResults);
            }
          }

          @Override
          public final void onFailure(Throwable exception) {
            // Failures are not cached, so the next `fetch` with the same params sends a new
            // request.
            BLog.log(logTag, "Request failed for %s", params);
            if (callback != null) {
              callback.onFailure(exception);
            }
          }
        };

    // When prefetch is enabled, the consumer gets `internalCallback`, so its results are parsed
    // and cached exactly like direct ones.
    if (features.searchPrefetch().enabled) {
      prefetchConsumer.fetch(params, internalCallback);
      BLog.log(logTag, "Request goes to PrefetchConsumer for %s", params);
    } else {
      // Create the request
      PlacesGraphQL$CheckinSearchQueryString queryString =
          searchQueryHelper.buildQueryString(params);

      // The query parameters come only from `searchQueryHelper`, built from `params`.
      GraphQLRequest request =
          GraphQLRequest
              .of(PlacesGraphQL.checkinSearchQuery())
              .setParams(
                  queryString.getParams());

      // Send it
      ListenableFuture queryResult =
          queryExecutor.query(request);

      // The callback is typed for `CheckinSearchQuery`, so it is wired to the extracted data
      // future rather than the raw query future.
      ListenableFuture result =
          GraphQLQueryExecutor.extractData(queryResult);

      // Wait for it and invoke the callback
      executor.addCallback(result, internalCallback);
    }
  }

  /**
   * Adds the key of this search's location to the past locations table in the background.
   */
  private void recordLocationInBackground(final PlacePickerFetchParams params) {
    // No callback is passed, so the outcome of the insert is not reported back to anyone.
    executor.submit(
        new Callable<Void>() {
          @Override
          public Void call() {
            // Stored under the key built from `params`; `insertLocation` trims the table to its
            // size limit itself.
            pastLocationsTable.insertLocation(PlacePickerFetchParams$KeyBuilder.buildKey(params));
            return null;
          }
        },
        null);
  }

  /**
   * Returned as decimal text because `setImageSize` takes it that way; for example, a 100 px
   * dimension gives "100".
   */
  final String getImageSize() {
    return String.valueOf(resources.getDimensionPixelSize(R.dimen.default_place_image_size));
  }

  /**
   * Fetches the recent-places section of the place picker. If stored history is available, it is
   * used. Otherwise, it is fetched from the server.
   */
  public final void fetchRecentPlaces(
      @Nullable final FutureCallback<SearchResults> callback) {

    // `loadRecentResults` may block on a network query, so it runs as an executor task whose
    // outcome goes to `callback`.
    executor.submit(
        new Callable<SearchResults>() {
          @Override
          public SearchResults call() throws Exception {
            return loadRecentResults();
          }
        },
        callback);
  }

  /**
   * Fetches the most recent check-in history from the server, blocking the calling thread.
   */
  final PlacesGraphQLInterfaces$CheckinHistoryMostRecentQuery fetchMostRecentHistory()
      throws InterruptedException, ExecutionException {
    // `get()` below blocks until the server answers, so calling this on the UI thread is rejected.
    threadUtil.assertNotOnUiThread();

    GraphQLRequest request =
        GraphQLRequest.of(PlacesGraphQL.checkinHistoryMostRecentQuery()
            .setImageSize(getImageSize()));

    // The cast matches the most-recent history query built just above.
    return (PlacesGraphQLInterfaces$CheckinHistoryMostRecentQuery)
        ((GraphQLResult) queryExecutor.query(request).get()).getData();
  }

  private SearchResults loadRecentResults() throws InterruptedException, ExecutionException {
    // Stored history is preferred; null means nothing is stored yet, so the server is asked and
    // the answer saved for later calls.
    PlacesGraphQLInterfaces$CheckinHistoryMostRecentQuery queryResults = historyStore.getMostRecent();
    if (queryResults == null) {
      queryResults = fetchMostRecentHistory();
      // A null server answer throws `IllegalStateException` here, so null is never written to the
      // store.
      Preconditions.checkState(queryResults != null);
      historyStore.setMostRecent(queryResults);
    }

    // Keeps the first visit of each place id in server order and drops later repeats; visits to
    // places A, B, A give the list [A, B].
    List<PlacesGraphQLInterfaces$CheckinPlace> placeList = Lists.newArrayList();
    Set<String> idSet = Sets.newHashSet();

    for (PlacesGraphQLInterfaces$CheckinHistoryMostRecentQuery$PlaceVisits$Nodes visit
        : queryResults.getPlaceVisits().getNodes()) {
      PlacesGraphQLInterfaces$CheckinPlace place = visit.getPlace();
      String id = place.getId();
      if (!idSet.contains(id)) {
        placeList.add(place);
        idSet.add(id);
      }
    }

    SearchResults searchResults = new SearchResults(
        Lists.newArrayList(placeList));
    // Marked `RECENT` so consumers can tell this list apart from search results.
    searchResults.setListType(SearchResults$ListType.RECENT);
    return searchResults;
  }

  /**
   * Reloads both history lists from the server and saves them in `historyStore`, as an executor
   * task that reports to `callback`.
   */
  public final void refreshHistory(final @Nullable FutureCallback<Void> callback) {
    executor.submit(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        GraphQLRequest mostVisitedRequest =
            GraphQLRequest.of(PlacesGraphQL.checkinHistoryMostVisitedQuery()
                .setImageSize(getImageSize()));

        GraphQLRequest mostRecentRequest =
            GraphQLRequest.of(PlacesGraphQL.checkinHistoryMostRecentQuery()
                .setImageSize(getImageSize()));

        // Both queries are sent before either is awaited, so they run at the same time.
        ListenableFuture mostVisitedHistoryFuture = queryExecutor.query(mostVisitedRequest);
        ListenableFuture recentHistoryFuture = queryExecutor.query(mostRecentRequest);

        // Most-visited is stored first. If its query failed, `get` throws and most-recent is not
        // stored either; if only the most-recent query fails, most-visited stays stored.
        historyStore.setMostVisited((PlacesGraphQLInterfaces$CheckinHistoryMostVisitedQuery)
            ((GraphQLResult) mostVisitedHistoryFuture.get()).getData());
        historyStore.setMostRecent((PlacesGraphQLInterfaces$CheckinHistoryMostRecentQuery)
            ((GraphQLResult) recentHistoryFuture.get()).getData());

        return null;
      }
    }, callback);
  }

  /**
   * Removes any cached results
   */
  public final void clearCache() {
    // Only search results are dropped; history in `historyStore` and past locations are untouched.
    cache.clear();
  }

  /**
   * Are there any queued/in-flight network requests?
   */
  public final boolean hasPendingWork() {
    // True while either the executor or the prefetch consumer still has requests outstanding.
    return executor.getPendingCount() != 0 || prefetchConsumer.hasPendingRequests();
  }

  public final void startWork() {
    executor.start();
  }

  /**
   * Pauses only the executor; the prefetch consumer is left running, unlike in `stopWork`.
   */
  public final void pauseWork() {
    executor.pause();
  }

  /**
   * Stops both the executor and the prefetch consumer.
   */
  public final void stopWork() {
    executor.stop();
    prefetchConsumer.stop();
  }
}
