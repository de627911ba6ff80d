package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import javax.annotation.Nullable;

/** A feed story, by its id. */
@JsonDeserialize(using = GraphQLStoryDeserializer.class)
@JsonSerialize(using = GraphQLStorySerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLStory implements Parcelable, GraphQLVisitableModel {
    public static final Parcelable.Creator<GraphQLStory> CREATOR = new Parcelable.Creator<GraphQLStory>() {
        @Override
        public GraphQLStory createFromParcel(Parcel parcel) {
            return new GraphQLStory(parcel);
        }

        @Override
        public GraphQLStory[] newArray(int size) {
            return new GraphQLStory[size];
        }
    };
    @JsonProperty("id")
    @Nullable
    private String id;

    public GraphQLStory() {
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        visitor.visit(this);
    }

    private GraphQLStory(Parcel parcel) {
        this.id = parcel.readString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(getId());
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
