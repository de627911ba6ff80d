/*
 * Shows a list of place names backed by a parallel places list. The list loads again on every edit
 * of the search box, and once at start with empty text. Empty text asks for the recent places; any
 * other text runs a search with the last known location. Callbacks replace both lists, and a tap
 * maps the row position back into places, builds the result and finishes. The search object's work
 * follows the activity's lifecycle: started in onResume, paused in onPause, stopped in onDestroy.
 */
package com.facebook.places.checkin.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.ipc.katana.model.FacebookPlace;
import com.facebook.places.checkin.models.SearchResults;
import com.facebook.places.checkin.protocol.PlacePickerFetchParams;
import com.facebook.places.checkin.protocol.PlacePickerSearch;
import com.facebook.places.graphql.PlacesGraphQLInterfaces$CheckinPlace;
import com.google.common.util.concurrent.FutureCallback;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * The place picker: lists the recent places, or the places found for what is typed near the last
 * known location, and returns the chosen one as a FacebookPlace in the extra "extra_place".
 */
public class SelectAtTagActivity extends Activity {
  /**
   * Result extra key under which the chosen place is returned.
   */
  public static final String EXTRA_PLACE = "extra_place";

  private PlacePickerSearch search;
  private EditText searchText;
  private ArrayAdapter<String> adapter;
  /**
   * Kept in the same order as the adapter's names, so a row position indexes straight into it.
   */
  private final List<PlacesGraphQLInterfaces$CheckinPlace> places = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.select_at_tag_activity);
    search = PlacePickerSearch.getInstance(FbInjector.get(this));
    adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
    ListView list = (ListView) findViewById(R.id.place_list);
    list.setAdapter(adapter);
    list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Relies on show() having filled places and adapter together.
        choose(places.get(position));
      }
    });
    searchText = (EditText) findViewById(R.id.place_search_text);
    searchText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable text) {
        // Every change starts a new load; earlier answers are not cancelled but are filtered out
        // in the callback.
        load(text.toString());
      }
    });
    // Empty text loads the recent places for the first screen.
    load("");
  }

  @Override
  protected void onResume() {
    super.onResume();
    search.startWork();
  }

  @Override
  protected void onPause() {
    search.pauseWork();
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    search.stopWork();
    super.onDestroy();
  }

  private void load(final String text) {
    FutureCallback<SearchResults> callback = new FutureCallback<SearchResults>() {
      @Override
      public void onSuccess(SearchResults results) {
        // An answer to text that has since changed is dropped.
        if (text.equals(searchText.getText().toString())) {
          show(results.getPlaces());
        }
      }

      @Override
      public void onFailure(Throwable throwable) {
        // A failure shows an empty list rather than leaving the older results in place.
        show(new ArrayList<PlacesGraphQLInterfaces$CheckinPlace>());
      }
    };
    // Empty text, as at start or after the box is cleared, asks for recent places instead of a
    // search.
    if (text.isEmpty()) {
      search.fetchRecentPlaces(callback);
    } else {
      // The location may be null; the query helper then leaves out latitude and longitude.
      search.fetch(new PlacePickerFetchParams(text, lastKnownLocation()), callback);
    }
  }

  /** The last location any app has had, or null, also when the user has not allowed location. */
  @Nullable
  private Location lastKnownLocation() {
    // Without fine location permission the search runs with no location; the user is not asked.
    if (checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        != PackageManager.PERMISSION_GRANTED) {
      return null;
    }
    // The passive provider returns the last fix other apps obtained without starting location
    // updates, and may return null.
    return ((LocationManager) getSystemService(LOCATION_SERVICE))
        .getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
  }

  /**
   * Clears and then refills both lists in one pass, so row positions keep matching places.
   */
  private void show(List<PlacesGraphQLInterfaces$CheckinPlace> results) {
    places.clear();
    places.addAll(results);
    adapter.clear();
    for (PlacesGraphQLInterfaces$CheckinPlace place : results) {
      adapter.add(place.getName());
    }
  }

  private void choose(PlacesGraphQLInterfaces$CheckinPlace place) {
    // The id is parsed as a long, so a non-numeric id throws NumberFormatException. A missing
    // picture gives null and a missing location gives 0, 0; the last two arguments are always 0
    // and null.
    FacebookPlace facebookPlace = new FacebookPlace(Long.parseLong(place.getId()), place.getName(),
        place.getProfilePicture() == null ? null : place.getProfilePicture().getUri(),
        place.getLocation() == null ? 0 : place.getLocation().getLatitude(),
        place.getLocation() == null ? 0 : place.getLocation().getLongitude(), 0, null);
    // The caller reads the place from EXTRA_PLACE in its onActivityResult.
    setResult(RESULT_OK, new Intent().putExtra(EXTRA_PLACE, facebookPlace));
    finish();
  }
}
