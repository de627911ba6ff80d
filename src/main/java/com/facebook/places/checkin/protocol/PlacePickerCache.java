/*
 * One process-wide map from search params to results; every getInstance returns the same object,
 * whatever the injector. The concurrent map lets threads read and write without a lock, and put
 * replaces earlier results for equal params.
 */
package com.facebook.places.checkin.protocol;

import com.facebook.inject.InjectorLike;
import com.facebook.places.checkin.models.SearchResults;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;
import javax.inject.Singleton;

/** The place picker's search results by their params, kept for the app's life or until cleared. */
@Singleton
public class PlacePickerCache {
  private static final PlacePickerCache INSTANCE = new PlacePickerCache();

  /**
   * Lookups depend on PlacePickerFetchParams equality: the same text and the same
   * "latitude,longitude" key. The map has no size limit.
   */
  private final Map<PlacePickerFetchParams, SearchResults> results = new ConcurrentHashMap<>();

  public static PlacePickerCache getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  @Nullable
  public SearchResults get(PlacePickerFetchParams params) {
    // Null when those params were never stored, or after clear().
    return results.get(params);
  }

  public void put(PlacePickerFetchParams params, SearchResults searchResults) {
    results.put(params, searchResults);
  }

  public void clear() {
    results.clear();
  }
}
