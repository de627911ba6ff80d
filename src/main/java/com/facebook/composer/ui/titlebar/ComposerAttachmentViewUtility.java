/*
 * Works out a width-to-height ratio for attached media, reading video sizes from file metadata and
 * image sizes by decoding their bounds. The MediaItem overload takes the uri, orientation and mime
 * type from the item and passes them to the main method.
 */
package com.facebook.composer.ui.titlebar;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.facebook.bitmaps.BitmapUtils;
import com.facebook.bitmaps.Dimension;
import com.facebook.ipc.media.MediaItem;

import javax.annotation.Nullable;

/** Sizes of attached media: the width-to-height ratio that a photo or video file is shown at. */
public class ComposerAttachmentViewUtility {
  public float getAspectRatio(MediaItem mediaItem) {
    return getAspectRatio(mediaItem.getUri(), mediaItem.getOrientation(), mediaItem.getMimeType());
  }

  /** The ratio of the file, turned by the orientation; 1 when its size cannot be read. */
  public float getAspectRatio(Uri uri, int orientation, @Nullable String mimeType) {
    // Only a mime type starting with video/ uses the metadata reader; null and all other types are
    // decoded as images.
    Dimension size = mimeType != null && mimeType.startsWith("video/")
        ? videoSize(uri.getPath()) : BitmapUtils.getInstance().decodeDimensions(uri.getPath());
    // A zero side means the size could not be read; returning 1 also avoids dividing by zero.
    if (size.width == 0 || size.height == 0) {
      return 1f;
    }
    // Orientation 0 or 180 keeps width over height; 90 or 270 swaps them, so 4000x3000 at 90 gives
    // 0.75.
    return orientation % 180 == 0
        ? (float) size.width / size.height : (float) size.height / size.width;
  }

  private static Dimension videoSize(String path) {
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    try {
      retriever.setDataSource(path);
      String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
      String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
      // Missing metadata gives 0x0, so the caller falls back to 1.
      return width == null || height == null
          ? new Dimension(0, 0) : new Dimension(Integer.parseInt(width), Integer.parseInt(height));
    } catch (RuntimeException e) {
      // Any runtime failure, such as an unreadable source, also gives 0x0.
      return new Dimension(0, 0);
    } finally {
      try {
        retriever.release();
      } catch (java.io.IOException e) {
        // Nothing was held.
      }
    }
  }
}
