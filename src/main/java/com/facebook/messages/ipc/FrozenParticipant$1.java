/*
 * Creator that FrozenParticipant exposes as CREATOR; it passes the Parcel and
 * FrozenParticipant.class to FrozenParcelableUtil to rebuild an instance, and newArray gives a
 * FrozenParticipant array of null slots.
 */
package com.facebook.messages.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.ipc.annotation.FrozenParcelableUtil;

final class FrozenParticipant$1 implements Parcelable.Creator {
  public final Object createFromParcel(Parcel parcel) {
    return readFromParcel(parcel);
  }

  public final Object[] newArray(int size) {
    return newTypedArray(size);
  }

  private static FrozenParticipant readFromParcel(Parcel parcel) {
    return FrozenParcelableUtil.readFromParcel(parcel,
        FrozenParticipant.class);
  }

  private static FrozenParticipant[] newTypedArray(int size) {
    return new FrozenParticipant[size];
  }
}
