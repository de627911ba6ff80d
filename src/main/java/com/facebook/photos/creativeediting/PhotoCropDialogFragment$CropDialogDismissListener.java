/*
 * A single callback for the crop result: the right half of a photo, for example, is (0.5, 0, 1,
 * 1).
 */
package com.facebook.photos.creativeediting;

import android.graphics.RectF;

/** Told of the crop chosen in the crop dialog, as fractions of the photo's width and height. */
public interface PhotoCropDialogFragment$CropDialogDismissListener {
  void onDismiss(RectF cropFractions);
}
