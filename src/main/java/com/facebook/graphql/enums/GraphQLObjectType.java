package com.facebook.graphql.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/** The GraphQL type of a node, by name: a model's "__type__" field, its name string in JSON. */
public class GraphQLObjectType implements Parcelable {
    public static final Parcelable.Creator<GraphQLObjectType> CREATOR = new Parcelable.Creator<GraphQLObjectType>() {
        @Override
        public GraphQLObjectType createFromParcel(Parcel parcel) {
            return new GraphQLObjectType(parcel.readString());
        }

        @Override
        public GraphQLObjectType[] newArray(int size) {
            return new GraphQLObjectType[size];
        }
    };

    private final String name;

    @JsonCreator
    public GraphQLObjectType(String name) {
        this.name = name;
    }

    @JsonValue
    public String getName() {
        return name;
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
