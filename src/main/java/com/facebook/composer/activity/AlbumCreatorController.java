/*
 * Connects two text fields to a callback: bind adds a watcher to each, and after every edit the
 * whole current text of that field is passed on, not just the change. The data provider is only
 * stored here.
 */
package com.facebook.composer.activity;

import android.text.Editable;
import android.widget.EditText;

import com.facebook.widget.text.watcher.BaseTextWatcher;

/** The composer's album creator; it reads the composer through its data provider. */
public class AlbumCreatorController {
  final AlbumCreatorController$AlbumCreatorDataProvider dataProvider;

  AlbumCreatorController(AlbumCreatorController$AlbumCreatorDataProvider dataProvider) {
    this.dataProvider = dataProvider;
  }

  /** Tells the callback what is typed as the new album's title and description. */
  void bind(EditText title, EditText description, final AlbumCreatorController$AlbumCreatorCallback callback) {
    // Calling bind again on the same fields adds a second watcher, so each edit would then be
    // reported twice.
    title.addTextChangedListener(new BaseTextWatcher() {
      @Override
      public void afterTextChanged(Editable text) {
        callback.onAlbumTitleChanged(text.toString());
      }
    });
    description.addTextChangedListener(new BaseTextWatcher() {
      @Override
      public void afterTextChanged(Editable text) {
        callback.onAlbumDescriptionChanged(text.toString());
      }
    });
  }
}
