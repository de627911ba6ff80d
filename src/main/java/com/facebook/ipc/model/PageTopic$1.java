/*
 * Parcelable.Creator for PageTopic: builds topics through PageTopic's Parcel constructor and makes
 * typed arrays of a given size.
 */
package com.facebook.ipc.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PageTopic$1 implements Parcelable.Creator<PageTopic> {
  @Override
  public final PageTopic createFromParcel(Parcel parcel) {
    return new PageTopic(parcel);
  }

  @Override
  public final PageTopic[] newArray(int size) {
    return new PageTopic[size];
  }
}
