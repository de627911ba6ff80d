/*
 * Holds one string that comes from a constructor or JSON, from a Parcel, or from a flat buffer
 * bound by init. getText reads the buffer only when no text is held yet. pack, writeToParcel and
 * the serializer all go through getText, so each of them writes the loaded value.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import javax.annotation.Nullable;

/**
 * A text, such as a response option's.
 * Like its neighbours, it reads fields lazily from a flat buffer after init, and otherwise
 * holds the values that JSON or a Parcel set.
 */
@JsonDeserialize(using = GraphQLTextWithEntitiesDeserializer.class)
@JsonSerialize(using = GraphQLTextWithEntitiesSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLTextWithEntities implements Parcelable, Flattenable, GraphQLVisitableModel {
    public static final Parcelable.Creator<GraphQLTextWithEntities> CREATOR = new Parcelable.Creator<GraphQLTextWithEntities>() {
        @Override
        public GraphQLTextWithEntities createFromParcel(Parcel parcel) {
            return new GraphQLTextWithEntities(parcel);
        }

        @Override
        public GraphQLTextWithEntities[] newArray(int size) {
            return new GraphQLTextWithEntities[size];
        }
    };
    /**
     * Set only by init; while it is null, nothing is ever read from a buffer.
     */
    private MutableFlatBuffer flatBuffer;
    private int offset;
    @JsonProperty("text")
    @Nullable
    private String text;

    public GraphQLTextWithEntities() {
    }

    public GraphQLTextWithEntities(@Nullable String text) {
        this.text = text;
    }

    @Nullable
    public final String getText() {
        // A text set earlier wins over the buffer, because the buffer is read only while text is
        // null. A text that is null in the buffer is read again on every call.
        if (this.flatBuffer != null && this.text == null) {
            this.text = this.flatBuffer.getString(this.offset, 0);
        }
        return this.text;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public final void init(MutableFlatBuffer buffer, int offset) {
        this.flatBuffer = buffer;
        this.offset = offset;
    }

    @Override
    public final int pack(FlatBufferBuilder builder) {
        // The string must be created before startObject, since a table cannot be open while its
        // strings are built. Slot 0 here is the slot that getText reads back.
        int textOffset = builder.createString(getText());
        builder.startObject(1);
        builder.addOffset(0, textOffset);
        return builder.endObject();
    }

    /**
     * Reads the one string that writeToParcel writes. A Parcel carries no buffer, so the result
     * holds only text.
     */
    private GraphQLTextWithEntities(Parcel parcel) {
        this.text = parcel.readString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(getText());
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
