/*
 * Chooses whether decoding rotates or flips a bitmap to match its EXIF.
 */
package com.facebook.ui.images.decoder;

/** Whether a decoded bitmap is turned upright by its EXIF orientation. */
public enum ImageDecoder$ImageOrientationProcessing {
  APPLY_ORIENTATION,
  NO_ORIENTATION
}
