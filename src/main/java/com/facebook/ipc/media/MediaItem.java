package com.facebook.ipc.media;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** A photo or video on the device that the user picked, by its content Uri. */
public class MediaItem implements Parcelable {
  public static final Parcelable.Creator<MediaItem> CREATOR = new Parcelable.Creator<MediaItem>() {
    @Override
    public MediaItem createFromParcel(Parcel parcel) {
      return new MediaItem(parcel.readParcelable(Uri.class.getClassLoader()));
    }

    @Override
    public MediaItem[] newArray(int size) {
      return new MediaItem[size];
    }
  };

  private final Uri uri;

  public MediaItem(Uri uri) {
    this.uri = uri;
  }

  public Uri getUri() {
    return uri;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(uri, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
