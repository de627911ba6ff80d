/*
 * Parcelable.Creator for FrozenGroupMessageInfo: reading is handed to FrozenParcelableUtil along
 * with the class token naming the type to build, and newArray returns a typed array of null slots.
 */
package com.facebook.messages.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.ipc.annotation.FrozenParcelableUtil;

final class FrozenGroupMessageInfo$1 implements Parcelable.Creator {
  public final Object createFromParcel(Parcel parcel) {
    return readFromParcel(parcel);
  }

  public final Object[] newArray(int size) {
    return newTypedArray(size);
  }

  private static FrozenGroupMessageInfo readFromParcel(Parcel parcel) {
    return FrozenParcelableUtil.readFromParcel(parcel,
        FrozenGroupMessageInfo.class);
  }

  private static FrozenGroupMessageInfo[] newTypedArray(int size) {
    return new FrozenGroupMessageInfo[size];
  }
}
