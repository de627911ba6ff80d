/*
 * Parcelable.Creator that rebuilds MinutiaeTag objects through the MinutiaeTag Parcel constructor,
 * and makes MinutiaeTag arrays whose slots start out null.
 */
package com.facebook.ipc.composer;

import android.os.Parcel;
import android.os.Parcelable;

final class MinutiaeTag$1 implements Parcelable.Creator {
  public final Object createFromParcel(Parcel parcel) {
    return readFromParcel(parcel);
  }

  public final Object[] newArray(int size) {
    return newTypedArray(size);
  }

  private static MinutiaeTag readFromParcel(Parcel source) {
    return new MinutiaeTag(source);
  }

  private static MinutiaeTag[] newTypedArray(int size) {
    return new MinutiaeTag[size];
  }
}
