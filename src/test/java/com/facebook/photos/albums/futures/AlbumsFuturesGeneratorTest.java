/*
 * Fetches through AlbumsFuturesGenerator against a GraphQLStandInServer seeded from albums.json,
 * and checks that only the owner's albums that accept uploads come back, in order. A blank owner
 * id throws at call time, not through the future.
 */
package com.facebook.photos.albums.futures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.model.GraphQLAlbum;
import com.facebook.inject.FbInjector;

import graphqlserver.GraphQLStandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The albums a user can upload to, fetched from the stand-in GraphQL server. */
@RunWith(RobolectricTestRunner.class)
public class AlbumsFuturesGeneratorTest {
  @Test
  public void fetchesTheOwnersAlbumsThatTakeUploads() throws Exception {
    // try-with-resources closes the server, and finally clears the endpoint property even when an
    // assertion fails, so later tests are not sent to a closed server.
    try (GraphQLStandInServer server =
        new GraphQLStandInServer(Paths.get("stubs/data/albums.json"), 0)) {
      System.setProperty(GraphQLQueryExecutor.ENDPOINT_SETTING, server.getEndpoint());
      AlbumsFuturesGenerator generator =
          AlbumsFuturesGenerator.getInstance(FbInjector.get(RuntimeEnvironment.getApplication()));

      List<String> titles = new ArrayList<>();
      // get waits at most 5 seconds; getResultData is untyped here, so each entry is cast to
      // GraphQLAlbum.
      for (Object album : (List<?>) generator.fetchAlbumsCanUploadOnly("4001", 160)
          .get(5, TimeUnit.SECONDS).getResultData()) {
        titles.add(((GraphQLAlbum) album).getTitle());
      }
      assertEquals("[Holidays, Mobile Uploads]", titles.toString());
      assertThrows(IllegalStateException.class, () -> generator.fetchAlbumsCanUploadOnly("", 160));
    } finally {
      System.clearProperty(GraphQLQueryExecutor.ENDPOINT_SETTING);
    }
  }
}
