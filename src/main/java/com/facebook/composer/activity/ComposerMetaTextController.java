/*
 * Builds the meta text on each update call from the composition's minutiae, tagged users, place
 * and album, in that fixed order, and skips any part that is absent. Every part is a clickable
 * span whose tap goes to the listener's matching click method. The finished text and the minutiae
 * icon are then handed to the listener.
 */
package com.facebook.composer.activity;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.facebook.R;
import com.facebook.composer.Composition;

/**
 * Writes the meta text of a composition ("feeling happy with Ann and Bob at Café in Trip"), each
 * part a link to its picker, and the minutiae icon.
 */
class ComposerMetaTextController {
  private final Resources resources;
  private final ComposerMetaTextController$Listener listener;

  ComposerMetaTextController(Resources resources, ComposerMetaTextController$Listener listener) {
    this.resources = resources;
    this.listener = listener;
  }

  /**
   * Rebuilds the whole text from scratch on every call, so old spans never linger; an empty
   * composition yields empty text and a null icon.
   */
  void update(Composition composition) {
    SpannableStringBuilder text = new SpannableStringBuilder();
    if (composition.getMinutiaeObject() != null) {
      append(text, 0, composition.getMinutiaeObject().phrase, 0);
    }
    if (!composition.getTaggedUsers().isEmpty()) {
      append(text, R.string.composer_meta_with,
          TextUtils.join(resources.getString(R.string.composer_meta_and), composition.getTaggedUsers()), 1);
    }
    if (composition.getPlace() != null) {
      append(text, R.string.composer_meta_at, composition.getPlace().mName, 2);
    }
    if (composition.getAlbumTitle() != null) {
      append(text, R.string.composer_meta_in, composition.getAlbumTitle(), 3);
    }
    listener.onMetaTextChanged(text, false);
    listener.onMinutiaeIconChanged(
        composition.getMinutiaeObject() == null ? null : composition.getMinutiaeObject().icon);
  }

  private void append(SpannableStringBuilder text, int prefix, String part, final int picker) {
    if (prefix != 0) {
      // Parts after the first get a space before their prefix word; the minutiae phrase is passed
      // with no prefix and is always first, so it gets none.
      text.append(text.length() == 0 ? "" : " ").append(resources.getString(prefix)).append(' ');
    }
    // The span covers only the part itself, not its prefix, so tapping the prefix word opens
    // nothing.
    int start = text.length();
    text.append(part).setSpan(new ClickableSpan() {
      @Override
      public void onClick(View view) {
        switch (picker) {
          case 0: listener.onMinutiaeClicked(); break;
          case 1: listener.onTaggedUsersClicked(); break;
          case 2: listener.onPlaceClicked(); break;
          // Picker 3 lands here, as would any other number.
          default: listener.onAlbumClicked();
        }
      }
    }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
  }
}
