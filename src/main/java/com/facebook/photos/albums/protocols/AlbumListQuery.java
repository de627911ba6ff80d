/*
 * Defines a named, typed query for the albums that the viewer can upload to. Callers create it
 * through the factory method and then chain the setters. Each setter records one named parameter
 * and returns the same object.
 */
package com.facebook.photos.albums.protocols;

import com.facebook.graphql.model.GraphQLAlbumsConnection;
import com.facebook.graphql.query.GraphQlQueryString;

/** The queries of a profile's photo albums. */
public class AlbumListQuery {
  public static AlbumListCanUploadOnlyQueryString createCanUploadOnlyQuery() {
    return new AlbumListCanUploadOnlyQueryString();
  }

  /** The albums of the owner with the id that the viewer can add photos to. */
  public static class AlbumListCanUploadOnlyQueryString
      extends GraphQlQueryString<GraphQLAlbumsConnection> {
    public AlbumListCanUploadOnlyQueryString() {
      // The query name and the result class are the same for every instance; only the parameters
      // differ.
      super("AlbumListCanUploadOnlyQuery", GraphQLAlbumsConnection.class);
    }

    public final AlbumListCanUploadOnlyQueryString setId(String id) {
      setParam("id", id);
      return this;
    }

    /**
     * Setters return this, so the parameters can be chained in any order before the query is run.
     */
    public final AlbumListCanUploadOnlyQueryString setFirstImageSize(String size) {
      setParam("first_image_size", size);
      return this;
    }

    public final AlbumListCanUploadOnlyQueryString setSecondImageSize(String size) {
      setParam("second_image_size", size);
      return this;
    }

    public final AlbumListCanUploadOnlyQueryString setScale(float scale) {
      setParam("scale", scale);
      return this;
    }
  }
}
