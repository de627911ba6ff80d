/*
 * Carries the id and object type of the profile that a story is addressed to. Both come from JSON
 * and travel through a Parcel, and the profile is a leaf when a model visitor walks a story.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import javax.annotation.Nullable;

/** A profile that a story is posted to: its id and its object type. */
@JsonDeserialize(using = GraphQLProfileDeserializer.class)
@AutoGenJsonDeserializer
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public final class GraphQLProfile implements Parcelable, GraphQLVisitableModel {
    public static final Parcelable.Creator<GraphQLProfile> CREATOR = new Parcelable.Creator<GraphQLProfile>() {
        @Override
        public GraphQLProfile createFromParcel(Parcel parcel) {
            return new GraphQLProfile(parcel);
        }

        @Override
        public GraphQLProfile[] newArray(int size) {
            return new GraphQLProfile[size];
        }
    };
    @JsonProperty("id")
    @Nullable
    private String id;
    /**
     * The object type comes from the JSON key __type__, so a payload without that key leaves it
     * null.
     */
    @JsonProperty("__type__")
    @Nullable
    private GraphQLObjectType objectType;

    public GraphQLProfile() {
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final GraphQLObjectType getObjectType() {
        return this.objectType;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // There are no child models, so the visitor's return value is ignored and the walk stops
        // here.
        visitor.visit(this);
    }

    private GraphQLProfile(Parcel parcel) {
        this.id = parcel.readString();
        // The read order matches writeToParcel: the id string first, then the type as a parcelable
        // loaded with its own class loader.
        this.objectType = parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeParcelable(this.objectType, flags);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
