/*
 * Round-trips several Parcelable types through their CREATORs. Each one is built by writing its
 * fields by hand, in the order its CREATOR reads them; the result is then written back, and the
 * bytes are compared. Values from earlier round trips are nested into later ones: a participant
 * goes into a group, and both go into a notification. The test also covers typed arrays of
 * MinutiaeTag, a PageTopic parsed from JSON and the logged-in-user content URI.
 */
package com.facebook.messages.ipc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.ipc.composer.MinutiaeTag;
import com.facebook.ipc.model.PageTopic;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.function.Consumer;

/** Each message and page parcelable, made from a parcel its CREATOR reads, writes it back alike. */
@RunWith(RobolectricTestRunner.class)
public class MessageParcelsTest {
  @Test
  public void parcelsRoundTripThroughTheirCreators() throws Exception {
    FrozenParticipant ann = roundTrip(FrozenParticipant.CREATOR, p -> {
      // The hand-written order must match the order the CREATOR reads; any shift makes the
      // rewritten bytes differ, and roundTrip fails.
      p.writeInt(1);
      p.writeString("u1");
      p.writeString("Ann");
    });
    FrozenGroupMessageInfo group = roundTrip(FrozenGroupMessageInfo.CREATOR, p -> {
      p.writeInt(1);
      p.writeString("Team");
      p.writeTypedArray(new FrozenParticipant[] {ann, ann}, 0);
    });
    roundTrip(FrozenNewMessageNotification.CREATOR, p -> {
      p.writeInt(1);
      p.writeString("t1");
      p.writeString("hello");
      p.writeTypedObject(ann, 0);
      p.writeTypedObject(group, 0);
    });
    MinutiaeTag tag = roundTrip(MinutiaeTag.CREATOR, p -> {
      p.writeString("feeling");
      p.writeString("o1");
      p.writeString("happy");
    });
    assertEquals("happy", tag.ogPhrase);
    Parcel tags = Parcel.obtain();
    tags.writeTypedArray(new MinutiaeTag[] {tag, tag}, 0);
    // Writing leaves the position at the end, so it is rewound before the array is read back.
    tags.setDataPosition(0);
    assertEquals("o1", tags.createTypedArray(MinutiaeTag.CREATOR)[1].ogObjectId);

    PageTopic topic = new ObjectMapper().readValue("{\"id\":7,\"name\":\"Food\",\"pic_square\":"
        + "\"p.png\",\"parent_ids\":[1,2],\"count\":3}", PageTopic.class);
    PageTopic copy = roundTrip(PageTopic.CREATOR, p -> topic.writeToParcel(p, 0));
    // Each JSON field is paired with the field it lands in: pic_square in pic, parent_ids in
    // parentIds and count in pageCount; ids compare as longs, count as an int.
    assertEquals(Arrays.asList(7L, "Food", "p.png", Arrays.asList(1L, 2L), 3),
        Arrays.asList(copy.id, copy.displayName, copy.pic, copy.parentIds, copy.pageCount));

    assertEquals("content://" + RuntimeEnvironment.getApplication().getPackageName()
        + ".notify.MessengerLoggedInUserProvider/logged_in_user",
        MessengerUserContract.loggedInUserUri);
  }

  /**
   * Reads what writer puts in a parcel through creator and checks that the result writes the same
   * bytes.
   */
  private static <T> T roundTrip(Parcelable.Creator<T> creator, Consumer<Parcel> writer) {
    Parcel parcel = Parcel.obtain();
    writer.accept(parcel);
    parcel.setDataPosition(0);
    T value = creator.createFromParcel(parcel);
    Parcel copy = Parcel.obtain();
    ((Parcelable) value).writeToParcel(copy, 0);
    // Comparing the marshalled bytes catches both a field read out of order and a field that is
    // dropped on the way back.
    assertArrayEquals(parcel.marshall(), copy.marshall());
    return value;
  }
}
