/*
 * A fixed parcel layout: the field write order must match the read order in the Parcel
 * constructor.
 */
package com.facebook.ipc.annotation;

import android.os.Parcel;

/**
 * A Parcelable whose parcel layout is fixed: writeFrozenToParcel writes it, and a private
 * constructor taking the Parcel reads it back in the same order (see FrozenParcelableUtil).
 */
public interface FrozenParcelable {
  void writeFrozenToParcel(Parcel dest, int flags);
}
