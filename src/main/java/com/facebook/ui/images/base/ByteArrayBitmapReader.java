/*
 * Decodes from the same byte array on every call, so bounds, bitmap and orientation each parse the
 * bytes again.
 */
package com.facebook.ui.images.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/** Reads an image from its encoded bytes. */
public class ByteArrayBitmapReader implements BitmapReader {
  private final byte[] bytes;

  public ByteArrayBitmapReader(byte[] bytes) {
    this.bytes = bytes;
  }

  @Override
  public BitmapFactory.Options decodeBounds() {
    BitmapFactory.Options options = new BitmapFactory.Options();
    // Only the size is read and no pixels; reuse these options for decodeBitmap only after setting
    // inJustDecodeBounds back to false, or it gives null.
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    return options;
  }

  @Override
  public Bitmap decodeBitmap(BitmapFactory.Options options) {
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
  }

  @Override
  public int getOrientation() {
    try {
      return new ExifInterface(new ByteArrayInputStream(bytes))
          .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
    } catch (IOException e) {
      // An unreadable EXIF block counts as no orientation, 0.
      return ExifInterface.ORIENTATION_UNDEFINED;
    }
  }
}
