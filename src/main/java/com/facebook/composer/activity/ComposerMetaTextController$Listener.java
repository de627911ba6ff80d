/*
 * Callbacks from ComposerMetaTextController: onMetaTextChanged and onMinutiaeIconChanged arrive
 * together on each update, and the click methods come from taps on the text's spans.
 */
package com.facebook.composer.activity;

import android.text.SpannableStringBuilder;

import com.facebook.composer.metatext.MinutiaeIcon;

/** Told of the meta text to show and of taps on its parts. */
public interface ComposerMetaTextController$Listener {
  void onMinutiaeClicked();

  void onMetaTextChanged(SpannableStringBuilder builder, boolean animate);

  void onMinutiaeIconChanged(MinutiaeIcon icon);

  void onTaggedUsersClicked();

  void onPlaceClicked();

  void onAlbumClicked();
}
