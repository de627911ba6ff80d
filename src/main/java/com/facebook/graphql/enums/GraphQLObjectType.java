/*
 * Wraps a GraphQL type name so it can be read from JSON, passed in a Parcel and turned into a
 * numeric id for comparisons. The name is the whole state: JSON, the parcel and the id lookup all
 * go through it alone.
 */
package com.facebook.graphql.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;

/**
 * The GraphQL type of an object, by name: a model's "__type__" field, {"name": ...} in JSON (the
 * getters that Parcelable brings are no JSON fields).
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public class GraphQLObjectType implements Parcelable {
  public static final Parcelable.Creator<GraphQLObjectType> CREATOR =
      new Parcelable.Creator<GraphQLObjectType>() {
        @Override
        public GraphQLObjectType createFromParcel(Parcel parcel) {
          // Reads the one string writeToParcel writes, so a null name survives the round trip.
          return new GraphQLObjectType(parcel.readString());
        }

        @Override
        public GraphQLObjectType[] newArray(int size) {
          return new GraphQLObjectType[size];
        }
      };

  /** The numeric type ids that the code compares, by name; a name not listed has 0. */
  private static final ImmutableMap<String, Integer> TYPE_IDS = ImmutableMap.of("Group", 371);

  @Nullable private final String name;

  @JsonCreator
  public GraphQLObjectType(@JsonProperty("name") @Nullable String name) {
    this.name = name;
  }

  @JsonProperty("name")
  @Nullable
  public String getName() {
    return name;
  }

  public int getTypeId() {
    // Null or unlisted names give 0: "Group" gives 371, "Page" gives 0, and because the lookup is
    // exact, "group" gives 0 too.
    Integer typeId = name == null ? null : TYPE_IDS.get(name);
    return typeId == null ? 0 : typeId;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(name);
  }
}
