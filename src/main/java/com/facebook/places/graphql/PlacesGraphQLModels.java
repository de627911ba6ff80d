/*
 * Holds the answers of the place search and check-in history queries as Jackson reads them. Each
 * private field is filled from the JSON key named in its @JsonProperty, and each getter only hands
 * that field back. A search answer is a list of places. A history answer nests place_visits, then
 * its nodes, then each node's place, which is the same place model the search uses. Keys missing
 * from the JSON leave objects and lists null and coordinates at 0.0.
 */
package com.facebook.places.graphql;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import javax.annotation.Nullable;

/** The models that the places queries' answers are read into, by their JSON names. */
public class PlacesGraphQLModels {
  public static class CheckinPlaceModel implements PlacesGraphQLInterfaces$CheckinPlace {
    @JsonProperty("id") private String id;
    @JsonProperty("name") private String name;
    @JsonProperty("location") @Nullable private LocationModel location;
    @JsonProperty("profile_picture") @Nullable private ImageModel profilePicture;

    @Override
    public String getId() {
      return id;
    }

    @Override
    public String getName() {
      return name;
    }

    @Override
    @Nullable
    public LocationModel getLocation() {
      return location;
    }

    @Override
    @Nullable
    public ImageModel getProfilePicture() {
      return profilePicture;
    }
  }

  public static class LocationModel {
    /**
     * Primitive doubles, so an absent coordinate reads as 0.0 and can't be told apart from a real
     * zero.
     */
    @JsonProperty("latitude") private double latitude;
    @JsonProperty("longitude") private double longitude;

    public double getLatitude() {
      return latitude;
    }

    public double getLongitude() {
      return longitude;
    }
  }

  public static class ImageModel {
    @JsonProperty("uri") private String uri;

    public String getUri() {
      return uri;
    }
  }

  public static class CheckinSearchQueryModel implements PlacesGraphQLInterfaces$CheckinSearchQuery {
    @JsonProperty("nodes") private List<CheckinPlaceModel> nodes;

    @Override
    public List<CheckinPlaceModel> getNodes() {
      return nodes;
    }
  }

  /** Both histories have this shape. */
  public static class CheckinHistoryQueryModel
      implements PlacesGraphQLInterfaces$CheckinHistoryMostRecentQuery,
          PlacesGraphQLInterfaces$CheckinHistoryMostVisitedQuery {
    /**
     * One model serves both history queries, because both of the interfaces it implements are
     * answered from the same place_visits key.
     */
    @JsonProperty("place_visits") private PlaceVisitsModel placeVisits;

    @Override
    public PlaceVisitsModel getPlaceVisits() {
      return placeVisits;
    }
  }

  public static class PlaceVisitsModel
      implements PlacesGraphQLInterfaces$CheckinHistoryMostRecentQuery$PlaceVisits {
    @JsonProperty("nodes") private List<PlaceVisitModel> nodes;

    @Override
    public List<PlaceVisitModel> getNodes() {
      return nodes;
    }
  }

  public static class PlaceVisitModel
      implements PlacesGraphQLInterfaces$CheckinHistoryMostRecentQuery$PlaceVisits$Nodes {
    @JsonProperty("place") private CheckinPlaceModel place;

    @Override
    public CheckinPlaceModel getPlace() {
      return place;
    }
  }
}
