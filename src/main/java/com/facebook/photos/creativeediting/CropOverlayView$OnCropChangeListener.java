/*
 * Callback of the crop overlay, called with a new rectangle on each report.
 */
package com.facebook.photos.creativeediting;

import android.graphics.RectF;

/** Told of each change of the crop overlay's box; the rectangle is the listener's to keep. */
public interface CropOverlayView$OnCropChangeListener {
  void onCropChange(RectF cropBox);
}
