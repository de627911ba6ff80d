/*
 * Fills a CheckinSearchQueryString from the params: the search text, the picture size taken from a
 * resource dimension, and latitude and longitude only when a location is known.
 */
package com.facebook.places.checkin.protocol;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.inject.InjectorLike;
import com.facebook.places.graphql.PlacesGraphQL;
import com.facebook.places.graphql.PlacesGraphQL$CheckinSearchQueryString;
import com.facebook.video.settings.abtest.ResourcesMethodAutoProvider;

/** Builds the place-search query for a search's params. */
public class CheckinSearchQueryHelper {
  private final Resources resources;

  CheckinSearchQueryHelper(Resources resources) {
    this.resources = resources;
  }

  public static CheckinSearchQueryHelper getInstance(InjectorLike injector) {
    return new CheckinSearchQueryHelper(ResourcesMethodAutoProvider.getInstance(injector));
  }

  public PlacesGraphQL$CheckinSearchQueryString buildQueryString(PlacePickerFetchParams params) {
    PlacesGraphQL$CheckinSearchQueryString queryString = PlacesGraphQL.checkinSearchQuery()
        .setQuery(params.searchText)
        .setImageSize(String.valueOf(
            resources.getDimensionPixelSize(R.dimen.default_place_image_size)));
    // Without a location the coordinates are left out of the query rather than sent as 0.
    if (params.location != null) {
      queryString
          .setLatitude(params.location.getLatitude())
          .setLongitude(params.location.getLongitude());
    }
    return queryString;
  }
}
