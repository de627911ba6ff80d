/*
 * Checks that the decoder reads file and content URIs, shrinks images to the asked bounds by each
 * downscaling method, and applies EXIF orientation. Test images are JPEGs split into four coloured
 * quadrants, so a flip or a rotation shows as a different colour at each corner. corners reads
 * those colours back as a four-letter string. FileProvider lets content URIs reach the same
 * cache-directory files that file URIs use.
 */
package com.facebook.ui.images.decoder;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.facebook.inject.FbInjector;
import com.facebook.ui.images.cache.ImageCacheKey$Options.DownscalingMethod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageDecoderTest {
  private final ImageDecoder decoder =
      ImageDecoder.getInstance(FbInjector.get(RuntimeEnvironment.getApplication()));

  /** A JPEG of the given size in four coloured quadrants: red, green / blue, white. */
  private static File writeQuadrants(String name, int width, int height) throws Exception {
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        // The split falls at half the size: in a 400×200 image, columns 0 to 199 are on the left
        // and rows 0 to 99 are on top.
        boolean left = x < width / 2;
        boolean top = y < height / 2;
        bitmap.setPixel(x, y, top ? (left ? Color.RED : Color.GREEN)
            : (left ? Color.BLUE : Color.WHITE));
      }
    }
    File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
    try (OutputStream os = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.JPEG, 95, os);
    }
    return file;
  }

  /** The corners' colours, nearest of the four, clockwise from the top left. */
  private static String corners(Bitmap bitmap) {
    // Samples two pixels inside each corner, which keeps every sample well inside its own
    // quadrant.
    int w = bitmap.getWidth() - 3;
    int h = bitmap.getHeight() - 3;
    return name(bitmap.getPixel(2, 2)) + name(bitmap.getPixel(w, 2))
        + name(bitmap.getPixel(w, h)) + name(bitmap.getPixel(2, h));
  }

  private static String name(int color) {
    // A channel counts as on above 128, so JPEG noise doesn't change the letter. White needs all
    // three channels; otherwise red is checked before green and green before blue, and a dark
    // pixel gives "?".
    boolean r = Color.red(color) > 128;
    boolean g = Color.green(color) > 128;
    boolean b = Color.blue(color) > 128;
    return r && g && b ? "W" : r ? "R" : g ? "G" : b ? "B" : "?";
  }

  /**
   * Opens the cache-directory file named by the URI's last path segment, read-only. The other
   * operations do nothing, and getType always reports JPEG.
   */
  public static class FileProvider extends ContentProvider {
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) {
      try {
        return ParcelFileDescriptor.open(
            new File(RuntimeEnvironment.getApplication().getCacheDir(), uri.getLastPathSegment()),
            ParcelFileDescriptor.MODE_READ_ONLY);
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    }

    @Override public boolean onCreate() { return true; }
    @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
    @Override public String getType(Uri uri) { return "image/jpeg"; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
  }

  @Test
  public void decodesFileAndContentUrisDownToTheAskedSizeByTheChosenMethod() throws Exception {
    File file = writeQuadrants("wide.jpg", 400, 200);
    Uri fileUri = Uri.fromFile(file);
    Robolectric.setupContentProvider(FileProvider.class, "test.images");
    Uri contentUri = Uri.parse("content://test.images/wide.jpg");

    // 400×200 into 100×100 with power-of-two scaling: a factor of 4 gives 100×50.
    Bitmap memory = decoder.decodeUri(fileUri, 100, 100, DownscalingMethod.MemoryUsagePowerOfTwo,
        ImageDecoder$ImageOrientationProcessing.NO_ORIENTATION);
    assertEquals(100, memory.getWidth());
    assertEquals(50, memory.getHeight());
    // Scaling by the smaller factor stops once the short side reaches 100, so the 200-high image
    // becomes 200×100.
    Bitmap min = decoder.decodeUri(contentUri, 100, 100, DownscalingMethod.MinScaleNonPowerOfTwo,
        ImageDecoder$ImageOrientationProcessing.NO_ORIENTATION);
    assertEquals(200, min.getWidth());
    // Scaling by the larger factor fits the long side, so the width goes from 400 to 100.
    Bitmap max = decoder.decodeUri(contentUri, 100, 100, DownscalingMethod.MaxScaleNonPowerOfTwo,
        ImageDecoder$ImageOrientationProcessing.APPLY_ORIENTATION);
    assertEquals(100, max.getWidth());
    // This file has no orientation tag, so applying orientation leaves the corners in the plain
    // RGWB layout.
    assertEquals("RGWB", corners(max));
    // Bounds of -1 request no downscaling, so the full 400 width comes back.
    Bitmap actual = decoder.decodeUri(fileUri, -1, -1, DownscalingMethod.MemoryUsagePowerOfTwo,
        ImageDecoder$ImageOrientationProcessing.NO_ORIENTATION);
    assertEquals(400, actual.getWidth());
  }

  @Test
  public void eachExifOrientationGivesItsFlipAndRotation() throws Exception {
    // Corners clockwise from the top left, for EXIF orientations 1 to 8.
    String[] expected = {"RGWB", "GRBW", "WBRG", "BWGR", "RBWG", "BRGW", "WGRB", "GWBR"};
    // Example: orientation 2 mirrors left to right, turning RGWB into GRBW, and 3 turns it through
    // 180 degrees, giving WBRG. Orientations 5 to 8 swap the axes.
    for (int orientation = 1; orientation <= 8; orientation++) {
      File file = writeQuadrants("exif" + orientation + ".jpg", 40, 20);
      // ExifInterface rewrites the tag in the JPEG file in place, so the decoder sees it when it
      // opens the file.
      ExifInterface exif = new ExifInterface(file.getPath());
      exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
      exif.saveAttributes();

      Bitmap bitmap = decoder.decodeUri(Uri.fromFile(file), -1, -1,
          DownscalingMethod.MemoryUsagePowerOfTwo,
          ImageDecoder$ImageOrientationProcessing.APPLY_ORIENTATION);

      assertEquals("orientation " + orientation, expected[orientation - 1], corners(bitmap));
      // The axis swap makes the 40×20 image come back 20 wide for orientations 5 to 8.
      assertEquals(orientation >= 5 ? 20 : 40, bitmap.getWidth());
    }
  }
}
