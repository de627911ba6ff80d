/*
 * Extends the generic media item with photo-only data: display name, pixel size, location, capture
 * time and optional face boxes. Everything except the face boxes is fixed at construction, which
 * only this package calls. The face boxes are attached later through the setter.
 */
package com.facebook.photos.base.media;

import android.net.Uri;

import com.facebook.ipc.media.MediaItem;
import com.facebook.photos.base.tagging.FaceBox;

import java.util.List;

import javax.annotation.Nullable;

/** A photo on the device, with what its file and face detection tell of it. */
public class PhotoItem extends MediaItem {
  private final String displayName;
  private final int width;
  private final int height;
  private final double latitude;
  private final double longitude;
  private final long dateTaken;
  /**
   * Not final: this is the one field that is set after construction.
   */
  @Nullable private List<FaceBox> faceBoxes;

  PhotoItem(long id, Uri uri, @Nullable String mimeType, int orientation, String displayName,
      int width, int height, double latitude, double longitude, long dateTaken) {
    // The media type is always PHOTO, whatever the path or the MIME type says.
    super(id, uri, MediaType.PHOTO, mimeType, orientation);
    this.displayName = displayName;
    this.width = width;
    this.height = height;
    this.latitude = latitude;
    this.longitude = longitude;
    this.dateTaken = dateTaken;
  }

  public String getDisplayName() {
    return displayName;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public double getLatitude() {
    return latitude;
  }

  public double getLongitude() {
    return longitude;
  }

  public long getDateTaken() {
    return dateTaken;
  }

  /** The faces that detection found; null until it has run on this photo. */
  @Nullable
  public List<FaceBox> getFaceBoxes() {
    return faceBoxes;
  }

  /**
   * Stores the caller's list object itself, so later changes to that list show through this photo.
   */
  public void setFaceBoxes(List<FaceBox> faceBoxes) {
    this.faceBoxes = faceBoxes;
  }
}
