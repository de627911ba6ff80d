/*
 * Stores the most-recent and most-visited check-in histories as JSON strings in PlacesModelTable,
 * each under its own fixed name, using Jackson to convert them. A write replaces the earlier value
 * under that name. Only the most-recent history can be read back, and it is parsed into
 * CheckinHistoryQueryModel. Jackson errors are rethrown as UncheckedIOException, so callers need
 * no checked handling.
 */
package com.facebook.places.checkin.protocol;

import com.facebook.inject.InjectorLike;
import com.facebook.places.db.PlacesDbHelper;
import com.facebook.places.db.PlacesModelTable;
import com.facebook.places.graphql.PlacesGraphQLInterfaces$CheckinHistoryMostRecentQuery;
import com.facebook.places.graphql.PlacesGraphQLInterfaces$CheckinHistoryMostVisitedQuery;
import com.facebook.places.graphql.PlacesGraphQLModels;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.UncheckedIOException;

import javax.annotation.Nullable;

/** Keeps the user's check-in histories in the places database, as JSON in PlacesModelTable. */
public class CheckinHistoryStore {
  /**
   * Row names in places_model; renaming them leaves the rows already stored out of reach.
   */
  private static final String MOST_RECENT = "checkin_history_most_recent";
  private static final String MOST_VISITED = "checkin_history_most_visited";

  private final PlacesDbHelper dbHelper;
  /**
   * One mapper per store, reused for every read and write.
   */
  private final ObjectMapper objectMapper = new ObjectMapper();

  CheckinHistoryStore(PlacesDbHelper dbHelper) {
    this.dbHelper = dbHelper;
  }

  public static CheckinHistoryStore getInstance(InjectorLike injector) {
    // A new store on each call, built on whatever PlacesDbHelper the injector gives.
    return new CheckinHistoryStore(PlacesDbHelper.getInstance(injector));
  }

  /** The stored most-recent history, or null when none is stored. */
  @Nullable
  public PlacesGraphQLInterfaces$CheckinHistoryMostRecentQuery getMostRecent() {
    // A missing row gives null, and so does getMostRecent; a stored row that is not valid JSON
    // throws instead.
    String json = PlacesModelTable.getModel(dbHelper.getReadableDatabase(), MOST_RECENT);
    try {
      return json == null
          ? null
          : objectMapper.readValue(json, PlacesGraphQLModels.CheckinHistoryQueryModel.class);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public void setMostRecent(PlacesGraphQLInterfaces$CheckinHistoryMostRecentQuery history) {
    put(MOST_RECENT, history);
  }

  public void setMostVisited(PlacesGraphQLInterfaces$CheckinHistoryMostVisitedQuery history) {
    put(MOST_VISITED, history);
  }

  private void put(String name, Object history) {
    try {
      // putModel replaces the row, so only the latest history under each name is kept.
      PlacesModelTable.putModel(
          dbHelper.getWritableDatabase(), name, objectMapper.writeValueAsString(history));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
