/*
 * A survey control node has two string fields, node type and direct next page index, filled from
 * JSON, a Parcel or a flat buffer table. The getters merge these sources: a held value wins, and
 * the buffer is consulted only while a field is null. pack writes slot 0 for the node type and
 * slot 1 for the next page index, the same slots the getters read. The Parcel keeps that order
 * too.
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
 * A control node of a survey flow: its type and the page it leads to.
 * Like its neighbours, it reads fields lazily from a flat buffer after init, and otherwise
 * holds the values that JSON or a Parcel set.
 */
@JsonDeserialize(using = GraphQLStructuredSurveyControlNodeDeserializer.class)
@JsonSerialize(using = GraphQLStructuredSurveyControlNodeSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLStructuredSurveyControlNode implements Parcelable, Flattenable, GraphQLVisitableModel {
    public static final Parcelable.Creator<GraphQLStructuredSurveyControlNode> CREATOR = new Parcelable.Creator<GraphQLStructuredSurveyControlNode>() {
        @Override
        public GraphQLStructuredSurveyControlNode createFromParcel(Parcel parcel) {
            return new GraphQLStructuredSurveyControlNode(parcel);
        }

        @Override
        public GraphQLStructuredSurveyControlNode[] newArray(int size) {
            return new GraphQLStructuredSurveyControlNode[size];
        }
    };
    private MutableFlatBuffer flatBuffer;
    private int offset;
    @JsonProperty("node_type")
    @Nullable
    private String nodeType;
    /**
     * Kept as the raw string from its source; nothing in this class parses it as a number.
     */
    @JsonProperty("direct_next_page_index")
    @Nullable
    private String directNextPageIndex;

    public GraphQLStructuredSurveyControlNode() {
    }

    @Nullable
    public final String getNodeType() {
        // Reads slot 0 only while nodeType is null. A null slot is not cached, so it is read again
        // on each call.
        if (this.flatBuffer != null && this.nodeType == null) {
            this.nodeType = this.flatBuffer.getString(this.offset, 0);
        }
        return this.nodeType;
    }

    @Nullable
    public final String getDirectNextPageIndex() {
        if (this.flatBuffer != null && this.directNextPageIndex == null) {
            this.directNextPageIndex = this.flatBuffer.getString(this.offset, 1);
        }
        return this.directNextPageIndex;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // The visitor's return value is ignored because this node has no child models to descend
        // into.
        visitor.visit(this);
    }

    @Override
    public final void init(MutableFlatBuffer buffer, int offset) {
        // Only stores the buffer and position. Nothing is read until a getter runs, and fields
        // that are already set keep priority over the buffer.
        this.flatBuffer = buffer;
        this.offset = offset;
    }

    @Override
    public final int pack(FlatBufferBuilder builder) {
        // Both strings are created before startObject(2), since the builder needs child data
        // finished before a table is begun.
        int nodeTypeOffset = builder.createString(getNodeType());
        int directNextPageIndexOffset = builder.createString(getDirectNextPageIndex());
        builder.startObject(2);
        builder.addOffset(0, nodeTypeOffset);
        builder.addOffset(1, directNextPageIndexOffset);
        return builder.endObject();
    }

    private GraphQLStructuredSurveyControlNode(Parcel parcel) {
        // The order must match writeToParcel: node type first, then next page index.
        this.nodeType = parcel.readString();
        this.directNextPageIndex = parcel.readString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(getNodeType());
        parcel.writeString(getDirectNextPageIndex());
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
