/*
 * Holds a nullable list of GraphQLTextWithEntities lines and carries it through JSON, a Parcel, a
 * flat buffer table and a visitor. The Parcel read and the buffer read both pass the list they get
 * through ImmutableListHelper.toImmutableList before storing it. accept visits this model first.
 * It walks the nodes only when the visitor agrees to descend.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * The context lines under a name, such as where the user lives or works.
 * Read from JSON, a Parcel or a flat buffer table (one slot per field, in field order).
 */
@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineContextListItemsConnectionFieldsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineContextListItemsConnectionFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel implements Parcelable, Flattenable, GraphQLVisitableModel {
    /**
     * Rebuilds the model from a Parcel through the private constructor; Android finds this field
     * by its name.
     */
    public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel>() {
        @Override
        public FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel createFromParcel(Parcel parcel) {
            return new FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel(parcel);
        }

        @Override
        public FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel[] newArray(int size) {
            return new FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel[size];
        }
    };
    /**
     * Stays null when never set, and accept checks for null before iterating.
     */
    @JsonProperty("nodes")
    @Nullable
    ImmutableList<GraphQLTextWithEntities> nodes;

    public FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel() {
    }

    private FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel(Parcel parcel) {
        // readArrayList needs the element class's loader to rebuild the items, and it reads the
        // one list that writeList writes in writeToParcel.
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLTextWithEntities.class.getClassLoader()));
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // On false the nodes are skipped, which lets a visitor prune this subtree.
        if (visitor.visit(this)) {
            if (this.nodes != null) {
                // Nodes are visited in list order, each through its own accept.
                for (GraphQLVisitableModel model : this.nodes) {
                    model.accept(visitor);
                }
            }
        }
    }

    @Override
    public final int pack(FlatBufferBuilder builder) {
        // The list is built before startObject, because a FlatBuffers table can't be opened while
        // its vectors are still being written.
        int nodesOffset = builder.createFlattenableList(this.nodes);
        builder.startObject(1);
        builder.addOffset(0, nodesOffset);
        return builder.endObject();
    }

    @Override
    public final void init(MutableFlatBuffer buffer, int position) {
        // Reads slot 0, where pack put the list, as GraphQLTextWithEntities elements.
        this.nodes = ImmutableListHelper.toImmutableList(buffer.getFlattenableList(position, 0, GraphQLTextWithEntities.class));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes the list with Parcel's generic value encoding, which the constructor's
        // readArrayList reverses.
        parcel.writeList(this.nodes);
    }
}
