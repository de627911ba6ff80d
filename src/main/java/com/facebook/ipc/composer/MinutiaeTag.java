/*
 * An immutable, parcelable minutiae tag of three optional strings. The Parcel constructor and
 * writeToParcel must keep the same field order, or fields are read into the wrong slots.
 */
package com.facebook.ipc.composer;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/** The minutiae (feeling or activity) a composer post is tagged with: an action and its object. */
@Immutable
public class MinutiaeTag implements Parcelable {
  public static final Parcelable.Creator<MinutiaeTag> CREATOR = new MinutiaeTag$1();

  @Nullable public final String ogActionTypeId;
  @Nullable public final String ogObjectId;
  @Nullable public final String ogPhrase;

  /** Reads in the order writeToParcel writes. */
  MinutiaeTag(Parcel source) {
    // The reads follow writeToParcel's order exactly. readString returns null where null was
    // written.
    ogActionTypeId = source.readString();
    ogObjectId = source.readString();
    ogPhrase = source.readString();
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so there are no special contents to report.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(ogActionTypeId);
    dest.writeString(ogObjectId);
    dest.writeString(ogPhrase);
  }
}
