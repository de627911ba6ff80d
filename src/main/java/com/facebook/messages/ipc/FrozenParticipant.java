/*
 * Immutable participant record, an id and a name, sent across processes as a Parcel. writeToParcel
 * goes through FrozenParcelableUtil, while writeFrozenToParcel lays out a leading int followed by
 * the id and then the name, and the private constructor reads back that same sequence.
 */
package com.facebook.messages.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.ipc.annotation.FrozenField;
import com.facebook.ipc.annotation.FrozenParcelable;
import com.facebook.ipc.annotation.FrozenParcelableUtil;

import javax.annotation.concurrent.Immutable;

@Immutable
public class FrozenParticipant
    implements Parcelable, FrozenParcelable {
  public static final Parcelable.Creator<FrozenParticipant> CREATOR =
      new FrozenParticipant$1();

  @FrozenField
  private final String participantId;
  @FrozenField
  private final String participantName;

  private FrozenParticipant(Parcel source) {

    // Skip the leading int written before the fields.
    source.readInt();

    participantId = source.readString();
    participantName = source.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    FrozenParcelableUtil.writeToParcel(dest, flags, this);
  }

  @Override
  public final void writeFrozenToParcel(Parcel dest, int flags) {

    // Leading int, read back and skipped by the constructor.
    dest.writeInt(1);

    // Must stay in step with the constructor's reads: id before name.
    dest.writeString(participantId);
    dest.writeString(participantName);
  }
}
