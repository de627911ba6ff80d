/*
 * Reads the memory cache sizes for an image pipeline experiment from the flag store's shared
 * preferences.
 */
package com.facebook.ui.images.abtest.newpipeline;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.gk.GatekeeperUtil;

/**
 * The experiment on the pipeline's memory cache sizes. Its values are read from the app's flag
 * store, where an experiment puts them; without one, the control group's sizes hold.
 */
public class BitmapCacheSizeExperiment {
  public static final String BITMAP_CACHE_HEAP_PERCENT = "bitmap_cache_heap_percent";
  public static final String SIMPLE_IMAGE_CACHE_SIZE_KB = "simple_image_cache_size_kb";

  /** The sizes of one experiment group. */
  public static class Config {
    public final int bitmapCacheHeapPercent;
    public final int simpleImageCacheSizeKb;

    public Config(int bitmapCacheHeapPercent, int simpleImageCacheSizeKb) {
      this.bitmapCacheHeapPercent = bitmapCacheHeapPercent;
      this.simpleImageCacheSizeKb = simpleImageCacheSizeKb;
    }
  }

  public static Config getConfig(Context context) {
    SharedPreferences store =
        context.getSharedPreferences(GatekeeperUtil.STORE_NAME, Context.MODE_PRIVATE);
    // Read on each call; without stored values, the bitmap cache gets 25 percent of heap and the
    // simple image cache 4 * 1024 = 4096 KB, and a stored value that is not an int makes getInt
    // throw.
    return new Config(
        store.getInt(BITMAP_CACHE_HEAP_PERCENT, 25),
        store.getInt(SIMPLE_IMAGE_CACHE_SIZE_KB, 4 * 1024));
  }
}
