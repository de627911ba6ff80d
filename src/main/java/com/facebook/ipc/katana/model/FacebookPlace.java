/*
 * Immutable place record that crosses Android component boundaries as a Parcel. writeToParcel and
 * the private Parcel constructor handle the seven fields in one fixed order: page id, name,
 * picture URL, latitude, longitude, check-in count, address. Swapping any two of them makes the
 * reads return the wrong values or the wrong types.
 */
package com.facebook.ipc.katana.model;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.Nullable;

/** A place (a page with a location), handed between screens, e.g. by the place picker. */
public class FacebookPlace implements Parcelable {
  /**
   * Android uses this to rebuild a place from a parcel and to size arrays of places.
   */
  public static final Parcelable.Creator<FacebookPlace> CREATOR =
      new Parcelable.Creator<FacebookPlace>() {
        @Override
        public FacebookPlace createFromParcel(Parcel parcel) {
          return new FacebookPlace(parcel);
        }

        @Override
        public FacebookPlace[] newArray(int size) {
          return new FacebookPlace[size];
        }
      };

  public final long mPageId;
  public final String mName;
  @Nullable public final String mPicUrl;
  public final double mLatitude;
  public final double mLongitude;
  public final int mCheckinCount;
  @Nullable public final String mAddress;

  public FacebookPlace(long pageId, String name, @Nullable String picUrl, double latitude,
      double longitude, int checkinCount, @Nullable String address) {
    mPageId = pageId;
    mName = name;
    mPicUrl = picUrl;
    mLatitude = latitude;
    mLongitude = longitude;
    mCheckinCount = checkinCount;
    mAddress = address;
  }

  private FacebookPlace(Parcel parcel) {
    // Java evaluates these arguments left to right, so the reads happen in constructor parameter
    // order, which matches the write order.
    this(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readDouble(),
        parcel.readDouble(), parcel.readInt(), parcel.readString());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(mPageId);
    dest.writeString(mName);
    dest.writeString(mPicUrl);
    dest.writeDouble(mLatitude);
    dest.writeDouble(mLongitude);
    dest.writeInt(mCheckinCount);
    dest.writeString(mAddress);
  }
}
