/*
 * The composer implements this; each call carries the field's full current text after an edit.
 */
package com.facebook.composer.activity;

/** Told what the user types as the new album's title and description. */
public interface AlbumCreatorController$AlbumCreatorCallback {
  void onAlbumTitleChanged(String title);

  void onAlbumDescriptionChanged(String description);
}
