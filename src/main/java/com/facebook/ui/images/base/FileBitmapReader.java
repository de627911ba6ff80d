/*
 * Reads the file at its path on every call; nothing is kept between bounds, bitmap and
 * orientation.
 */
package com.facebook.ui.images.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import java.io.File;
import java.io.IOException;

/** Reads an image from its file. */
public class FileBitmapReader implements BitmapReader {
  private final File file;

  public FileBitmapReader(File file) {
    this.file = file;
  }

  @Override
  public BitmapFactory.Options decodeBounds() {
    BitmapFactory.Options options = new BitmapFactory.Options();
    // Fills outWidth and outHeight without decoding pixels; the same options give no bitmap until
    // inJustDecodeBounds is false.
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(file.getPath(), options);
    return options;
  }

  @Override
  public Bitmap decodeBitmap(BitmapFactory.Options options) {
    return BitmapFactory.decodeFile(file.getPath(), options);
  }

  @Override
  public int getOrientation() {
    try {
      return new ExifInterface(file.getPath())
          .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
    } catch (IOException e) {
      // A file that can't be read for EXIF counts as having no orientation, 0.
      return ExifInterface.ORIENTATION_UNDEFINED;
    }
  }
}
