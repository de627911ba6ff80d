/*
 * Builds the encoded-image cache's params from the experiment's kilobyte setting and the fixed
 * entry cap.
 */
package com.facebook.imagepipeline.module;

import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.ui.images.abtest.newpipeline.BitmapCacheSizeExperiment;

/** The simple-image (encoded) cache holds the experiment's size, in up to 256 images. */
public class SimpleImageMemoryCacheParamsProvider {
  static final int MAX_ENTRIES = 256;

  public static MemoryCacheParams get(BitmapCacheSizeExperiment.Config config) {
    // The config is in kilobytes. Example: 4096 becomes 4 × 1048576 = 4194304 bytes.
    return new MemoryCacheParams(config.simpleImageCacheSizeKb * ByteConstants.KB, MAX_ENTRIES);
  }
}
