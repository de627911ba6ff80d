package com.facebook.composer.activity;

/**
 * Writes album title and description straight into the current composition, without rebuilding
 * composerModel.
 */
class ComposerFragment$68 implements AlbumCreatorController$AlbumCreatorCallback {
    final ComposerFragment fragment;

    ComposerFragment$68(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public final void onAlbumTitleChanged(String str) {
        this.fragment.composerModel.composition.setAlbumTitle(str);
    }

    @Override
    public final void onAlbumDescriptionChanged(String str) {
        this.fragment.composerModel.composition.setAlbumDescription(str);
    }
}
