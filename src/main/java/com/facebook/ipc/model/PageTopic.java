/*
 * Page topic model that Jackson fills from the JSON keys named on its fields and that travels
 * between processes as a Parcel. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them (id, name, picture, parent ids, count), so the two must change
 * together. Identity for equals and hashCode rests on id alone.
 */
package com.facebook.ipc.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

@JsonDeserialize(using = PageTopicDeserializer.class)
@AutoGenJsonDeserializer
public class PageTopic implements Parcelable {
  @JsonProperty("id")           public final long id;
  @JsonProperty("name")         public final String displayName;
  @JsonProperty("pic_square")   public final String pic;
  @JsonProperty("parent_ids")   public final List<Long> parentIds;
  @JsonProperty("count")        public final int pageCount;

  /**
   * Sentinel values: -1 for id and pageCount, null strings, and an empty mutable parent id list.
   */
  private PageTopic() {
    this.id = -1L;
    this.displayName = null;
    this.pic = null;
    this.parentIds = Lists.newArrayList();
    this.pageCount = -1;
  }

  protected PageTopic(Parcel parcel) {
    id = parcel.readLong();
    displayName = parcel.readString();
    pic = parcel.readString();
    this.parentIds = new ArrayList<Long>();
    parcel.readList(parentIds, List.class.getClassLoader());
    pageCount = parcel.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flag) {
    parcel.writeLong(id);
    parcel.writeString(displayName);
    parcel.writeString(pic);
    parcel.writeList(parentIds);
    parcel.writeInt(pageCount);
  }

  public static final Parcelable.Creator<PageTopic> CREATOR = new PageTopic$1();

  @Override
  public boolean equals(Object obj) {
    return obj != null &&
        obj instanceof PageTopic &&
        id == ((PageTopic)obj).id;
  }

  @Override
  public int hashCode() {
    // Keeps the low 32 bits of id, so id 4294967297 hashes to 1; equal ids still give equal
    // hashes, which keeps it consistent with equals.
    return (int)id;
  }
}
