/*
 * Callback through which the face-box overlay passes on the face box the user picked.
 */
package com.facebook.composer.ui.underwood;

import com.facebook.photos.base.tagging.FaceBox;

/** Told when the user picks a face box on a photo to tag it. */
public interface TaggingUIHelper$TaggingEventListener {
  void onFaceBoxSelected(FaceBox faceBox);
}
