/*
 * Copies album title and description edits from the album creator into the fragment's current
 * composition as they happen. It uses setters on the composition and does not rebuild
 * composerModel, unlike some other callbacks here.
 */
package com.facebook.composer.activity;

class ComposerFragment$68 implements AlbumCreatorController$AlbumCreatorCallback {
    final ComposerFragment fragment;

    ComposerFragment$68(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public final void onAlbumTitleChanged(String title) {
        this.fragment.composerModel.composition.setAlbumTitle(title);
    }

    @Override
    public final void onAlbumDescriptionChanged(String description) {
        this.fragment.composerModel.composition.setAlbumDescription(description);
    }
}
