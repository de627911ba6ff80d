/*
 * Sizes the bitmap memory cache from the app's memory class, the experiment's percent and the
 * display size.
 */
package com.facebook.imagepipeline.module;

import android.app.ActivityManager;
import android.graphics.Point;
import android.view.WindowManager;

import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.ui.images.abtest.newpipeline.BitmapCacheSizeExperiment;

/**
 * The bitmap cache takes the experiment's share of the app's memory class, but never less than two
 * full-screen bitmaps; it holds up to 256 images.
 */
public class BitmapMemoryCacheParamsProvider {
  static final int MAX_ENTRIES = 256;

  @SuppressWarnings("deprecation")
  public static MemoryCacheParams get(
      ActivityManager activityManager,
      WindowManager windowManager,
      BitmapCacheSizeExperiment.Config config) {
    // Long arithmetic avoids overflow. Example: a 192 MB class at 25 percent gives 192 × 1048576 ×
    // 25 / 100 = 50331648 bytes.
    long heapShare =
        (long) activityManager.getMemoryClass() * ByteConstants.MB * config.bitmapCacheHeapPercent / 100;
    Point screen = new Point();
    windowManager.getDefaultDisplay().getSize(screen);
    // A 1080 by 1920 display gives 2 × 1080 × 1920 × 4 = 16588800 bytes. The larger of the two
    // values wins, capped at Integer.MAX_VALUE.
    long twoScreens = 2L * screen.x * screen.y * 4;
    return new MemoryCacheParams((int) Math.min(Integer.MAX_VALUE, Math.max(heapShare, twoScreens)), MAX_ENTRIES);
  }
}
