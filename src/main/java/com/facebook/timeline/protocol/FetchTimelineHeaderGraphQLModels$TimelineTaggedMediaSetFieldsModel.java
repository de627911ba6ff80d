/*
 * Keeps only the id of a media set and carries it as JSON through the annotated serializers, as an
 * Android Parcel, or as a one-slot flat buffer table. pack writes the id string into slot 0 and
 * returns the table offset from endObject. init later reads that slot back from a
 * MutableFlatBuffer at the given position. Parcel writing and reading use the same single string,
 * so both sides must change together.
 */
package com.facebook.timeline.protocol;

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
 * The set of photos the user is tagged in.
 * Read from JSON, a Parcel or a flat buffer table (one slot per field, in field order).
 */
@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineTaggedMediaSetFieldsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineTaggedMediaSetFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel implements Parcelable, Flattenable, GraphQLVisitableModel {
    /**
     * Android rebuilds instances through this public static field; createFromParcel hands the
     * Parcel to the private constructor.
     */
    public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel>() {
        @Override
        public FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel createFromParcel(Parcel parcel) {
            return new FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel(parcel);
        }

        @Override
        public FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel[] newArray(int size) {
            return new FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel[size];
        }
    };
    @JsonProperty("id")
    @Nullable
    String id;

    public FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel() {
    }

    private FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel(Parcel parcel) {
        // Reads the one string that writeToParcel wrote.
        this.id = parcel.readString();
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // With no child models, the visit result has nothing to control.
        visitor.visit(this);
    }

    @Override
    public final int pack(FlatBufferBuilder builder) {
        int idOffset = builder.createString(this.id);
        // One slot, index 0; adding a field means raising this count and adding a matching read in
        // init.
        builder.startObject(1);
        builder.addOffset(0, idOffset);
        return builder.endObject();
    }

    @Override
    public final void init(MutableFlatBuffer buffer, int position) {
        this.id = buffer.getString(position, 0);
    }

    @Override
    public final int describeContents() {
        // 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
    }
}
