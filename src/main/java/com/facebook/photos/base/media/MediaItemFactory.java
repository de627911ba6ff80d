/*
 * Turns a file Uri into a media item, and the file name's extension decides between video and
 * photo. Each item gets a random long id from the injected random source. A photo is read from
 * disk for its pixel size and orientation, named by the Uri's last path segment and dated by the
 * file's last-modified time. PhotoItemBuilder then assembles it, and its build derives the Uri and
 * the MIME type from the path.
 */
package com.facebook.photos.base.media;

import android.net.Uri;

import com.facebook.bitmaps.BitmapUtils;
import com.facebook.bitmaps.Dimension;
import com.facebook.common.random.SecureRandom_FixedSecureRandomMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.ipc.media.MediaItem;

import java.io.File;
import java.net.URLConnection;
import java.security.SecureRandom;

import javax.inject.Provider;

/** Makes the media item of a file on the device: a video, or a photo with its size and rotation. */
public class MediaItemFactory {
  private final SecureRandom secureRandom;

  MediaItemFactory(SecureRandom secureRandom) {
    this.secureRandom = secureRandom;
  }

  public static Provider<MediaItemFactory> getProvider(final InjectorLike injector) {
    // Each get creates a new factory around the random source that the injector returns.
    return () -> new MediaItemFactory(SecureRandom_FixedSecureRandomMethodAutoProvider.getInstance(injector));
  }

  public MediaItem createFromUri(Uri uri) {
    String path = uri.getPath();
    // The type is guessed from the name alone, not from the contents. An unknown extension gives
    // null, and the item is then built as a photo.
    String mimeType = URLConnection.guessContentTypeFromName(path);
    if (mimeType != null && mimeType.startsWith("video/")) {
      // Videos need no disk reads and get orientation 0.
      return new MediaItem(secureRandom.nextLong(), uri, MediaItem.MediaType.VIDEO, mimeType, 0);
    }
    Dimension size = BitmapUtils.getInstance().decodeDimensions(path);
    // Latitude and longitude are never set here, so the photo keeps 0 for both. File.lastModified
    // gives milliseconds since the epoch, or 0 when the file cannot be read.
    return new PhotoItemBuilder().setId(secureRandom.nextLong()).setFilePath(path)
        .setDisplayName(uri.getLastPathSegment()).setWidth(size.width).setHeight(size.height)
        .setOrientation(BitmapUtils.getInstance().getImageOrientation(path))
        .setDateTaken(new File(path).lastModified()).build();
  }

  public static class PhotoItemBuilder {
    private long id;
    private String filePath;
    private String displayName;
    private int width;
    private int height;
    private int orientation;
    private double latitude;
    private double longitude;
    private long dateTaken;

    public PhotoItemBuilder setId(long id) {
      this.id = id;
      return this;
    }

    public PhotoItemBuilder setFilePath(String filePath) {
      this.filePath = filePath;
      return this;
    }

    public PhotoItemBuilder setDisplayName(String displayName) {
      this.displayName = displayName;
      return this;
    }

    public PhotoItemBuilder setWidth(int width) {
      this.width = width;
      return this;
    }

    public PhotoItemBuilder setHeight(int height) {
      this.height = height;
      return this;
    }

    public PhotoItemBuilder setOrientation(int orientation) {
      this.orientation = orientation;
      return this;
    }

    public PhotoItemBuilder setLatitude(double latitude) {
      this.latitude = latitude;
      return this;
    }

    public PhotoItemBuilder setLongitude(double longitude) {
      this.longitude = longitude;
      return this;
    }

    public PhotoItemBuilder setDateTaken(long dateTaken) {
      this.dateTaken = dateTaken;
      return this;
    }

    /**
     * A file path must be set first, since new File(null) throws. The Uri and the MIME type both
     * come from the path, and the MIME type again comes from its extension only.
     */
    public PhotoItem build() {
      return new PhotoItem(id, Uri.fromFile(new File(filePath)),
          URLConnection.guessContentTypeFromName(filePath), orientation, displayName, width, height,
          latitude, longitude, dateTaken);
    }
  }
}
