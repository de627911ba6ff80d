/*
 * Builds named GraphQL queries with parameter maps and reduces their results. Nearby regions
 * become a list; the app name, the selected privacy and the recent place name are read out of the
 * JSON tree by field path; page information comes back as its model. All queries go through one
 * executor taken at construction, and the privacy prefetch uses the viewer id given then as its
 * target.
 */
package com.facebook.composer.protocol;

import android.location.Location;

import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.query.GraphQlQueryString;
import com.facebook.location.GeoRegion;
import com.facebook.pages.identity.protocol.graphql.PageInformationDataModels;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.Map;

/** The composer's requests to the GraphQL server. */
public class ComposerService {
  private final GraphQLQueryExecutor executor = GraphQLQueryExecutor.getInstance(null);
  private final String viewerId;

  public ComposerService(String viewerId) {
    this.viewerId = viewerId;
  }

  /** The regions around the location, the closest fitting first. */
  public ListenableFuture<ImmutableList<GeoRegion>> fetchNearbyRegions(Location location) {
    // The region array is copied into an immutable list on the thread that completes the query; a
    // null region in the array makes the copy throw.
    return Futures.transform(
        query("FetchNearbyRegionsQuery", GeoRegion[].class, ImmutableMap.<String, Object>of(
            "latitude", location.getLatitude(), "longitude", location.getLongitude())),
        ImmutableList::copyOf, MoreExecutors.directExecutor());
  }

  public ListenableFuture<String> fetchAppName(String appId) {
    // ImmutableMap refuses null values, so a null app id throws before any request is sent.
    return text(query("FetchAppNameQuery", JsonNode.class, ImmutableMap.<String, Object>of("app_id", appId)), "name");
  }

  public ListenableFuture<PageInformationDataModels.PageInformationDataModel> fetchPageInformation(long pageId) {
    return query("PageInformationQuery", PageInformationDataModels.PageInformationDataModel.class,
        ImmutableMap.<String, Object>of("page_id", String.valueOf(pageId)));
  }

  /** Loads the viewer's own audience options ahead of need; gives the one selected. */
  public ListenableFuture<String> prefetchPrivacy() {
    return text(query("ComposerPrivacyOptionsQuery", JsonNode.class,
        ImmutableMap.<String, Object>of("target_id", viewerId)), "privacy_options", "selected");
  }

  /** Loads the viewer's recent places ahead of need; gives the first one's name. */
  public ListenableFuture<String> prefetchPlaces() {
    return text(query("CheckinHistoryMostRecentQuery", JsonNode.class, ImmutableMap.<String, Object>of()),
        "place_visits", "nodes", "0", "place", "name");
  }

  private <T> ListenableFuture<T> query(String name, Class<T> resultClass, Map<String, Object> params) {
    return GraphQLQueryExecutor.extractData(executor.query(
        GraphQLRequest.of(new GraphQlQueryString<>(name, resultClass)).setParams(params)));
  }

  private static ListenableFuture<String> text(ListenableFuture<JsonNode> future, final String... path) {
    return Futures.transform(future, new Function<JsonNode, String>() {
      @Override
      public String apply(JsonNode node) {
        for (String field : path) {
          // Each step indexes into an array by number or into an object by name, so "0" in the
          // places path picks the first visit. A non-numeric step on an array throws
          // NumberFormatException.
          node = node.isArray() ? node.path(Integer.parseInt(field)) : node.path(field);
        }
        // A missing step leaves a missing node, so the result is null rather than an error.
        return node.asText(null);
      }
    }, MoreExecutors.directExecutor());
  }
}
