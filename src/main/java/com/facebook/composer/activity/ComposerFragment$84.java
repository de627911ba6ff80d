/*
 * Forwards an album choice from the album selector to the static selectAlbum, passing the fragment
 * explicitly because this callback only holds a reference to it.
 */
package com.facebook.composer.activity;

import com.facebook.graphql.model.GraphQLAlbum;

/**
 * Passes the chosen album to selectAlbum unchanged.
 */
class ComposerFragment$84 implements AlbumSelectorController$AlbumSelectorCallback {
    final ComposerFragment fragment;

    ComposerFragment$84(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public final void onAlbumSelected(GraphQLAlbum graphQLAlbum) {
        ComposerFragment.selectAlbum(this.fragment, graphQLAlbum);
    }
}
