/*
 * Carries a new-message notification (thread id, text, sender and optional group info) through a
 * Parcel. writeToParcel hands the work to FrozenParcelableUtil. writeFrozenToParcel writes a
 * leading int 1 and then the four fields, and the private Parcel constructor reads them back in
 * that same order. A field that is added, removed or moved must change both methods together.
 */
package com.facebook.messages.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.ipc.annotation.FrozenField;
import com.facebook.ipc.annotation.FrozenParcelable;
import com.facebook.ipc.annotation.FrozenParcelableUtil;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/**
 * A new message to notify about: its thread, text and sender, and the group's info when the
 * thread is a group's.
 */
@Immutable
public class FrozenNewMessageNotification
    implements Parcelable, FrozenParcelable {
  public static final Parcelable.Creator<FrozenNewMessageNotification> CREATOR =
      new FrozenNewMessageNotification$1();

  @FrozenField
  private final String threadId;
  @FrozenField
  private final String text;
  @FrozenField
  private final FrozenParticipant sender;
  @FrozenField
  @Nullable
  private final FrozenGroupMessageInfo groupMessageInfo;

  /**
   * Reads in the order writeFrozenToParcel writes: the leading int, then threadId, text, sender
   * and groupMessageInfo.
   */
  private FrozenNewMessageNotification(Parcel source) {
    // The leading int is read and dropped; without this read every later field would be taken from
    // the wrong place in the parcel.
    source.readInt();
    threadId = source.readString();
    text = source.readString();
    sender = source.readTypedObject(FrozenParticipant.CREATOR);
    // A groupMessageInfo written as null reads back as null here.
    groupMessageInfo = source.readTypedObject(FrozenGroupMessageInfo.CREATOR);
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
    dest.writeString(threadId);
    dest.writeString(text);
    dest.writeTypedObject(sender, flags);
    dest.writeTypedObject(groupMessageInfo, flags);
  }
}
