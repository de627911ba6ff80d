/*
 * One shared instance whose methods read image metadata. decodeDimensions asks BitmapFactory for
 * the bounds only, and getImageOrientation maps the EXIF orientation tag to degrees.
 */
package com.facebook.bitmaps;

import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads an image file's pixel size and EXIF rotation without decoding its pixels. */
public class BitmapUtils {
  private static final BitmapUtils INSTANCE = new BitmapUtils();

  public static BitmapUtils getInstance() {
    return INSTANCE;
  }

  /** The stored width and height; 0 by 0 when the file is no image. */
  public Dimension decodeDimensions(String path) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(path, options);
    // BitmapFactory leaves outWidth and outHeight at -1 when it cannot decode the file, so taking
    // the max with 0 turns that case into 0 by 0.
    return new Dimension(Math.max(options.outWidth, 0), Math.max(options.outHeight, 0));
  }

  /** The clockwise rotation in degrees (0, 90, 180 or 270) that the EXIF orientation asks for. */
  public int getImageOrientation(String path) {
    try (InputStream stream = new FileInputStream(path)) {
      return getImageOrientation(stream);
    } catch (IOException e) {
      // A missing or unreadable file counts as unrotated, 0 degrees.
      return 0;
    }
  }

  /** The same, read from an encoded image. */
  public int getImageOrientation(InputStream stream) throws IOException {
    switch (new ExifInterface(stream).getAttributeInt(
        ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
      case ExifInterface.ORIENTATION_ROTATE_90:
        return 90;
      case ExifInterface.ORIENTATION_ROTATE_180:
        return 180;
      case ExifInterface.ORIENTATION_ROTATE_270:
        return 270;
      // Mirrored and transposed orientations also map to 0, so only plain rotations are applied.
      default:
        return 0;
    }
  }
}
