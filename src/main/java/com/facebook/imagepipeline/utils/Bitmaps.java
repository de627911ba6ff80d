package com.facebook.imagepipeline.utils;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;

import com.facebook.imagepipeline.memory.BitmapPool;
import com.facebook.proguard.annotations.DoNotStrip;
import com.facebook.soloader.SoLoader;
import com.google.common.base.Preconditions;

/**
 * Utility functions for Bitmap objects
 *
 */
@DoNotStrip
public class Bitmaps {
  static {
    // The native methods below come from this library. Loading it in the static initializer makes
    // it present before any of them can be called.
    SoLoader.loadLibrary("imagepipeline");
  }

  /**
   * Pins the bitmap in memory through native code.
   */
  public static void pinBitmap(Bitmap bitmap) {
    Preconditions.checkNotNull(bitmap);
    nativePinBitmap(bitmap);
  }

  /**
   * Copies the pixels of src into dest. Both must be ARGB_8888 bitmaps of the same size and dest
   * must be mutable.
   */
  public static void copyBitmap(Bitmap dest, Bitmap src) {
    Preconditions.checkArgument(src.getConfig() == Bitmap.Config.ARGB_8888);
    Preconditions.checkArgument(dest.getConfig() == Bitmap.Config.ARGB_8888);
    Preconditions.checkArgument(dest.isMutable());
    Preconditions.checkArgument(dest.getWidth() == src.getWidth());
    Preconditions.checkArgument(dest.getHeight() == src.getHeight());

    // Row strides are passed separately because a bitmap's row bytes can exceed its width times 4.
    // The equal-height check makes dest's height the row count for both.
    nativeCopyBitmap(dest, dest.getRowBytes(), src, src.getRowBytes(), dest.getHeight());
  }

  /**
   * Reconfigures the bitmap to the given size; its allocation must hold 4 bytes per pixel.
   */
  @TargetApi(Build.VERSION_CODES.KITKAT)
  public static void reconfigureBitmap(Bitmap bitmap, int width, int height) {
    // The allocation must cover 4 bytes per pixel. For example, 100x50 needs at least 20,000
    // bytes.
    Preconditions.checkArgument(
        bitmap.getAllocationByteCount() >= width * height * 4);
    // Bitmap.reconfigure exists only from API 19, hence the TargetApi annotation.
    bitmap.reconfigure(width, height, BitmapPool.BITMAP_CONFIG);
  }

  /**
   * Native methods are resolved by name, so these must keep their exact names and signatures.
   */
  @DoNotStrip
  private static native void nativePinBitmap(Bitmap bitmap);

  @DoNotStrip
  private static native void nativeCopyBitmap(
      Bitmap dest, int destStride,
      Bitmap src, int srcStride,
      int numRows);
}
