/*
 * The composer implements this; it receives the album tapped in AlbumSelectorController's dialog.
 */
package com.facebook.composer.activity;

import com.facebook.graphql.model.GraphQLAlbum;

/** Told which album the user chose for the post's photos. */
public interface AlbumSelectorController$AlbumSelectorCallback {
  void onAlbumSelected(GraphQLAlbum album);
}
