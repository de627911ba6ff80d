/*
 * Parcelable carrying a group's name and participant array in a fixed parcel layout.
 * writeFrozenToParcel writes that layout and the private constructor reads it back. writeToParcel
 * hands the object to FrozenParcelableUtil, and CREATOR, the field Android looks up by name,
 * rebuilds instances.
 */
package com.facebook.messages.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.ipc.annotation.FrozenField;
import com.facebook.ipc.annotation.FrozenParcelable;
import com.facebook.ipc.annotation.FrozenParcelableUtil;

import javax.annotation.concurrent.Immutable;

/** What a message in a group thread carries about the group: its name and participants. */
@Immutable
public class FrozenGroupMessageInfo
    implements Parcelable, FrozenParcelable {
  public static final Parcelable.Creator<FrozenGroupMessageInfo> CREATOR =
      new FrozenGroupMessageInfo$1();

  @FrozenField
  private final String groupName;
  @FrozenField
  private final FrozenParticipant[] participants;

  /**
   * Reads in the order writeFrozenToParcel writes: the leading int, then groupName, then
   * participants.
   */
  private FrozenGroupMessageInfo(Parcel source) {
    // The leading int is read and dropped; nothing compares it with the 1 that writeFrozenToParcel
    // writes.
    source.readInt();
    groupName = source.readString();
    participants = source.createTypedArray(FrozenParticipant.CREATOR);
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
    dest.writeInt(1);
    dest.writeString(groupName);
    // writeTypedArray pairs with createTypedArray on read; a null participants array comes back as
    // null.
    dest.writeTypedArray(participants, flags);
  }
}
