/*
 * Holds an actor's id and name, filled from JSON through its registered deserializer or from a
 * Parcel. Either field may be null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import javax.annotation.Nullable;

/** Who acts on a story: a comment's author, the viewer who likes. */
@JsonDeserialize(using = GraphQLActorDeserializer.class)
@AutoGenJsonDeserializer
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public final class GraphQLActor implements Parcelable, GraphQLVisitableModel {
    public static final Parcelable.Creator<GraphQLActor> CREATOR = new Parcelable.Creator<GraphQLActor>() {
        @Override
        public GraphQLActor createFromParcel(Parcel parcel) {
            // Reads id and then name, the order writeToParcel writes them; changing one order
            // without the other swaps the two fields.
            return new GraphQLActor(parcel.readString(), parcel.readString());
        }

        @Override
        public GraphQLActor[] newArray(int size) {
            return new GraphQLActor[size];
        }
    };
    /**
     * Filled from the JSON field of the same name; getters are hidden from Jackson's
     * auto-detection, so only these annotated fields count.
     */
    @JsonProperty("id")
    @Nullable
    private String id;
    @JsonProperty("name")
    @Nullable
    private String name;

    /**
     * Leaves both fields null until the deserializer or a Parcel fills them.
     */
    public GraphQLActor() {
    }

    public GraphQLActor(@Nullable String id, @Nullable String name) {
        this.id = id;
        this.name = name;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // An actor has no child models, so the visitor's answer is not used.
        visitor.visit(this);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.name);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
