package com.facebook.places.checkin.protocol;

import static com.facebook.testing.Loopers.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;

import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.inject.FbInjector;
import com.facebook.places.checkin.models.SearchResults;
import com.facebook.places.checkin.models.SearchResults$ListType;
import com.facebook.places.db.PlacesDbHelper;
import com.facebook.places.graphql.PlacesGraphQLInterfaces$CheckinPlace;
import com.google.common.util.concurrent.FutureCallback;

import graphqlserver.GraphQLStandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class PlacePickerSearchTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final FbInjector injector = FbInjector.get(context);
  private GraphQLStandInServer server;
  private PlacePickerSearch search;

  @Before
  public void setUp() throws Exception {
    server = new GraphQLStandInServer(Paths.get("stubs/data/places.json"), 0);
    // Each new server reports its own endpoint, so the property is set again for every test.
    System.setProperty(GraphQLQueryExecutor.ENDPOINT_SETTING, server.getEndpoint());
    search = PlacePickerSearch.getInstance(injector);
    // The search and the database helper come from getInstance, so their cache and table are
    // emptied here.
    search.clearCache();
    PlacesDbHelper.getInstance(injector).getWritableDatabase().delete("places_model", null, null);
  }

  @After
  public void tearDown() {
    server.close();
  }

  @Test
  public void searchGivesTheMatchingPlacesNearestFirstAndRecordsTheLocation() throws Exception {
    SearchResults results = fetch(new PlacePickerFetchParams("coffee", location(37.81, -122.42)));

    assertEquals("3002,3001", ids(results));
    assertFalse(results.isFromCache());
    // The location is still being recorded after the results are delivered, so the test waits for
    // pending work to end before it reads past_locations. The location is stored as
    // "latitude,longitude" text.
    waitUntil(() -> !search.hasPendingWork());
    assertEquals("37.81,-122.42", DatabaseUtils.stringForQuery(
        new PlacesDbHelper(context).getReadableDatabase(),
        "SELECT location FROM past_locations ORDER BY _id DESC LIMIT 1", null));
  }

  @Test
  public void theSameSearchAgainIsAnsweredFromTheCache() throws Exception {
    PlacePickerFetchParams params = new PlacePickerFetchParams("library", null);
    SearchResults first = fetch(params);
    // With the server closed, the second fetch can only succeed from the cache.
    server.close();

    // The params object is new but equal, so the cache must match by value; assertSame then shows
    // the very same results object comes back, not an equal copy.
    SearchResults second = fetch(new PlacePickerFetchParams("library", null));

    assertSame(first, second);
    assertTrue(second.isFromCache());
    assertEquals("3003", ids(second));
  }

  @Test
  public void recentPlacesComeFromTheServerThenFromTheStoredHistory() throws Exception {
    SearchResults fromServer = call(search::fetchRecentPlaces);
    assertEquals(SearchResults$ListType.RECENT, fromServer.getListType());
    assertEquals("3003,3001,3004", ids(fromServer));

    // After refreshHistory, places_model holds 2 rows, and with the server closed the next fetch
    // still gives the same three ids in the same order.
    call(search::refreshHistory);
    SQLiteDatabase db = PlacesDbHelper.getInstance(injector).getReadableDatabase();
    assertEquals(2, DatabaseUtils.queryNumEntries(db, "places_model"));
    server.close();

    assertEquals("3003,3001,3004", ids(call(search::fetchRecentPlaces)));
  }

  private SearchResults fetch(PlacePickerFetchParams params) throws Exception {
    return call(callback -> search.fetch(params, callback));
  }

  /** Starts the work with a callback and waits on the UI thread for its result. */
  private static <T> T call(java.util.function.Consumer<FutureCallback<T>> work) throws Exception {
    AtomicReference<Object> outcome = new AtomicReference<>();
    work.accept(new FutureCallback<T>() {
      @Override
      public void onSuccess(T result) {
        // A null result is stored as a marker string, because null in the reference means that no
        // callback has fired yet.
        outcome.set(result == null ? "no result" : result);
      }

      @Override
      public void onFailure(Throwable throwable) {
        outcome.set(throwable);
      }
    });
    waitUntil(() -> outcome.get() != null);
    if (outcome.get() instanceof Throwable) {
      // A failure is rethrown with the callee's throwable as its cause, so the test fails with
      // that stack trace.
      throw new AssertionError((Throwable) outcome.get());
    }
    @SuppressWarnings("unchecked")
    T result = outcome.get() == "no result" ? null : (T) outcome.get();
    return result;
  }

  private static Location location(double latitude, double longitude) {
    Location location = new Location("test");
    location.setLatitude(latitude);
    location.setLongitude(longitude);
    return location;
  }

  /**
   * Joins the ids in result order, for example "3002,3001", so the tests check the order as well
   * as which places came back.
   */
  private static String ids(SearchResults results) {
    List<String> ids = new ArrayList<>();
    for (PlacesGraphQLInterfaces$CheckinPlace place : results.getPlaces()) {
      ids.add(place.getId());
    }
    return String.join(",", ids);
  }
}
