/*
 * Crops an image file. It decodes the full bitmap, turns it upright from its EXIF orientation,
 * converts fractional crop bounds into pixel bounds clamped to the image, and writes the crop as a
 * JPEG at quality 90.
 */
package com.facebook.bitmaps;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Image operations on files: decodes, works on the pixels and writes the result. */
public class NativeImageProcessor {
  private static final int JPEG_QUALITY = 90;

  /**
   * Writes to outputPath, as a JPEG, the part of the upright image (its EXIF rotation applied)
   * that cropFractions gives as fractions of its width and height.
   */
  public static void cropImage(String inputPath, RectF cropFractions, String outputPath)
      throws ImageResizer.ImageResizingInputFileException {
    Bitmap source = BitmapFactory.decodeFile(inputPath);
    if (source == null) {
      throw new ImageResizer.ImageResizingInputFileException("Cannot decode " + inputPath);
    }
    Matrix rotation = new Matrix();
    // The file is opened a second time just to read its EXIF tag; if that read fails, the image is
    // not rotated.
    rotation.postRotate(BitmapUtils.getInstance().getImageOrientation(inputPath));
    Bitmap upright = Bitmap.createBitmap(
        source, 0, 0, source.getWidth(), source.getHeight(), rotation, true);
    int width = upright.getWidth();
    int height = upright.getHeight();
    // Fractions are scaled by the rotated size and rounded. For example, a 1000x500 image with
    // fractions 0.1, 0.2, 0.6 and 1.2 gives left 100, top 100, right 600, and bottom 600 clamped
    // to 500.
    Rect crop = new Rect(
        clamp(Math.round(cropFractions.left * width), 0, width - 1),
        clamp(Math.round(cropFractions.top * height), 0, height - 1),
        clamp(Math.round(cropFractions.right * width), 1, width),
        clamp(Math.round(cropFractions.bottom * height), 1, height));
    // Clamping keeps each edge inside the image but does not keep right above left or bottom above
    // top, so equal or reversed fractions, such as left 0.5 and right 0.5, are caught here.
    if (crop.width() <= 0 || crop.height() <= 0) {
      throw new ImageResizer.ImageResizingInputFileException("Empty crop " + cropFractions);
    }
    Bitmap cropped = Bitmap.createBitmap(upright, crop.left, crop.top, crop.width(), crop.height());
    try (OutputStream out = new FileOutputStream(outputPath)) {
      cropped.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
    } catch (IOException e) {
      throw new ImageResizer.ImageResizingInputFileException("Cannot write " + outputPath, e);
    }
  }

  private static int clamp(int value, int min, int max) {
    return Math.max(min, Math.min(value, max));
  }
}
