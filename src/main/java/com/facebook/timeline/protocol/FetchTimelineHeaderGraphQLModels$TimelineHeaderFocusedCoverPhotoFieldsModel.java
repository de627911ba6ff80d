/*
 * Holds a cover photo's nullable id and nested image model, and carries both through JSON, a
 * Parcel, a flat buffer table and a visitor. Every path keeps the order id then image. The Parcel
 * writes and reads them in that order, and the flat buffer uses slot 0 for id and slot 1 for
 * image. accept visits this model and then, if the visitor agrees and an image is present, hands
 * the visitor to the image.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import javax.annotation.Nullable;

/**
 * The cover photo and its image.
 * Read from JSON, a Parcel or a flat buffer table (one slot per field, in field order).
 */
@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderFocusedCoverPhotoFieldsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderFocusedCoverPhotoFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel implements Parcelable, Flattenable, GraphQLVisitableModel {
    /**
     * Android uses this field, found by name, to rebuild the model through the private
     * constructor.
     */
    public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel>() {
        @Override
        public FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel createFromParcel(Parcel parcel) {
            return new FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel(parcel);
        }

        @Override
        public FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel[] newArray(int size) {
            return new FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel[size];
        }
    };
    @JsonProperty("id")
    @Nullable
    String id;
    /**
     * May be null, and accept skips it then.
     */
    @JsonProperty("image")
    @Nullable
    ConvertibleGraphQLModels.ConvertibleImageFieldsModel image;

    public FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel() {
    }

    private FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel(Parcel parcel) {
        this.id = parcel.readString();
        // readParcelable needs the image class's loader to rebuild the nested model, and it must
        // come after readString because writeToParcel writes the id first.
        this.image = parcel.readParcelable(ConvertibleGraphQLModels.ConvertibleImageFieldsModel.class.getClassLoader());
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // A false answer keeps the visitor out of the image.
        if (visitor.visit(this)) {
            if (this.image != null) {
                this.image.accept(visitor);
            }
        }
    }

    @Override
    public final int pack(FlatBufferBuilder builder) {
        // Both child offsets are made before startObject, because a FlatBuffers table can't be
        // opened while its strings and sub-tables are still being written.
        int idOffset = builder.createString(this.id);
        int imageOffset = builder.createFlattenable(this.image);
        builder.startObject(2);
        builder.addOffset(0, idOffset);
        // Slot 1 must match the index that init reads the image from.
        builder.addOffset(1, imageOffset);
        return builder.endObject();
    }

    @Override
    public final void init(MutableFlatBuffer buffer, int position) {
        this.id = buffer.getString(position, 0);
        // The image is rebuilt as a ConvertibleImageFieldsModel from slot 1 of this table.
        this.image = buffer.getFlattenable(position, 1, ConvertibleGraphQLModels.ConvertibleImageFieldsModel.class);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        // The same flags are passed down so the image writes itself under them.
        parcel.writeParcelable(this.image, flags);
    }
}
