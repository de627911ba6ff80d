/*
 * A picked media item passed between screens as a Parcel, holding an id, a content Uri, a photo or
 * video kind, an optional MIME type and an orientation. CREATOR reads the fields in the same order
 * that writeToParcel writes them.
 */
package com.facebook.ipc.media;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.Nullable;

/** A photo or video on the device that the user picked, by its content Uri. */
public class MediaItem implements Parcelable {
  public enum MediaType {
    PHOTO,
    VIDEO
  }

  public static final Parcelable.Creator<MediaItem> CREATOR = new Parcelable.Creator<MediaItem>() {
    @Override
    public MediaItem createFromParcel(Parcel parcel) {
      // The kind travels as its constant name and comes back through valueOf, so renaming a
      // MediaType constant breaks parcels written under the old name, and a null name throws.
      return new MediaItem(parcel.readLong(), parcel.readParcelable(Uri.class.getClassLoader()),
          MediaType.valueOf(parcel.readString()), parcel.readString(), parcel.readInt());
    }

    @Override
    public MediaItem[] newArray(int size) {
      return new MediaItem[size];
    }
  };

  private final long id;
  private final Uri uri;
  private final MediaType type;
  @Nullable private final String mimeType;
  private final int orientation;

  public MediaItem(Uri uri) {
    // Shortcut for a photo with id 0, no MIME type and orientation 0.
    this(0, uri, MediaType.PHOTO, null, 0);
  }

  public MediaItem(
      long id, Uri uri, MediaType type, @Nullable String mimeType, int orientation) {
    this.id = id;
    this.uri = uri;
    this.type = type;
    this.mimeType = mimeType;
    this.orientation = orientation;
  }

  public long getId() {
    return id;
  }

  public Uri getUri() {
    return uri;
  }

  /**
   * Throws NullPointerException if the item was built with a null uri.
   */
  public String getUriString() {
    return uri.toString();
  }

  public MediaType getType() {
    return type;
  }

  @Nullable
  public String getMimeType() {
    return mimeType;
  }

  /** The clockwise rotation, in degrees, that the photo is shown with. */
  public int getOrientation() {
    return orientation;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeLong(id);
    parcel.writeParcelable(uri, flags);
    parcel.writeString(type.name());
    parcel.writeString(mimeType);
    parcel.writeInt(orientation);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
