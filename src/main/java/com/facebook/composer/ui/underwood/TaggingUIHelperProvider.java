/*
 * Assisted-injection provider that builds a new tagging helper on each call and wires the listener
 * into the overlay as the helper is constructed.
 */
package com.facebook.composer.ui.underwood;

import android.widget.FrameLayout;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.photos.tagging.shared.FaceBoxesView;

/** Makes the tagging helper of an attachment view's image frame and face-box overlay. */
public class TaggingUIHelperProvider extends AbstractAssistedProvider<TaggingUIHelper> {
  public TaggingUIHelper get(
      FrameLayout contentsFrame, FaceBoxesView faceBoxesView,
      TaggingUIHelper$TaggingEventListener listener) {
    return new TaggingUIHelper(faceBoxesView, listener);
  }
}
