/*
 * Lets a controller show or hide the crop button, react to its clicks, read the current
 * enhancement and learn when a crop has finished.
 */
package com.facebook.photos.creativeediting;

import android.view.View;

/** A photo view (a View) with a crop button, driven by a CropablePhotoViewController. */
public interface CropablePhotoView {
  void setCropOnClickListener(View.OnClickListener listener);

  void setCropButtonVisibility(int visibility);

  /** The auto-enhance value in percent; 0 is none. */
  int getEnhancementValue();

  /** Told when a crop is done and getCroppedPath holds its file. */
  void onCropFinished();
}
