package com.facebook.ui.images.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Reads one encoded image: its bounds, its bitmap and its EXIF orientation. */
public interface BitmapReader {
  /** The options that hold the image's size (outWidth, outHeight) after a bounds-only decode. */
  BitmapFactory.Options decodeBounds();

  /** The bitmap, or null when the data can't be decoded. */
  Bitmap decodeBitmap(BitmapFactory.Options options);

  /** The EXIF orientation (1 to 8), or 0 when the image has none. */
  int getOrientation();
}
