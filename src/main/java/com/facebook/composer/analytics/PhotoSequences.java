/*
 * A single shared instance that writes each photo request to the log.
 */
package com.facebook.composer.analytics;

import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;

/** Performance log of the composer's photo loads; written to the log. */
public class PhotoSequences {
  private static final PhotoSequences INSTANCE = new PhotoSequences();

  /**
   * The injector is ignored; every caller gets the same instance.
   */
  public static PhotoSequences getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  public void onImageRequested(
      String sourceId, long mediaId, int index, int width, int height, boolean isVideo) {
    // For a 640 by 480 video this ends "640x480, video"; photos get no suffix.
    BLog.log(PhotoSequences.class, "image requested: source %s, media %d, index %d, %dx%d%s",
        sourceId, mediaId, index, width, height, isVideo ? ", video" : "");
  }
}
