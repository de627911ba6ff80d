/*
 * Holds only the object type of an attachment's action link, read from the __type__ JSON key. It
 * passes through a Parcel as one nested parcelable.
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

/** An action link of a story attachment: its object type names what it opens. */
@JsonDeserialize(using = GraphQLStoryActionLinkDeserializer.class)
@AutoGenJsonDeserializer
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public final class GraphQLStoryActionLink implements Parcelable, GraphQLVisitableModel {
    public static final Parcelable.Creator<GraphQLStoryActionLink> CREATOR = new Parcelable.Creator<GraphQLStoryActionLink>() {
        @Override
        public GraphQLStoryActionLink createFromParcel(Parcel parcel) {
            return new GraphQLStoryActionLink(parcel);
        }

        @Override
        public GraphQLStoryActionLink[] newArray(int size) {
            return new GraphQLStoryActionLink[size];
        }
    };
    /**
     * This is the only annotated field, and getter detection is off at class level, so
     * getObjectType adds no JSON property. It stays null when the payload has no __type__.
     */
    @JsonProperty("__type__")
    @Nullable
    private GraphQLObjectType objectType;

    public GraphQLStoryActionLink() {
    }

    @Nullable
    public final GraphQLObjectType getObjectType() {
        return this.objectType;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // A leaf in a visitor walk: it reports itself and has no children, so the result of visit
        // is not used.
        visitor.visit(this);
    }

    private GraphQLStoryActionLink(Parcel parcel) {
        // Mirrors the single write in writeToParcel, so a null type reads back as null.
        this.objectType = parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.objectType, flags);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
