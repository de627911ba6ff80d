/*
 * Holds a profile photo's nullable id and nested album model, and carries both through JSON, a
 * Parcel, a flat buffer table and a visitor. All paths use the same order, id before album: two
 * Parcel values in sequence, and buffer slots 0 and 1. accept reports this model to the visitor
 * first. It descends into the album only when the visitor says to and an album is present.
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
 * The profile photo, with the album that holds it.
 * Read from JSON, a Parcel or a flat buffer table (one slot per field, in field order).
 */
@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderProfilePhotoFieldsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderProfilePhotoFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel implements Parcelable, Flattenable, GraphQLVisitableModel {
    /**
     * Android finds this field by name to rebuild the model through the private constructor.
     */
    public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel>() {
        @Override
        public FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel createFromParcel(Parcel parcel) {
            return new FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel(parcel);
        }

        @Override
        public FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel[] newArray(int size) {
            return new FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel[size];
        }
    };
    @JsonProperty("id")
    @Nullable
    String id;
    /**
     * The nested album; accept tests it for null before visiting it.
     */
    @JsonProperty("album")
    @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel$AlbumModel album;

    public FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel() {
    }

    private FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel(Parcel parcel) {
        this.id = parcel.readString();
        // Uses the album class's loader so the nested model can be rebuilt, and follows readString
        // to match the write order.
        this.album = parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel$AlbumModel.class.getClassLoader());
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // When visit returns false, the album is not visited.
        if (visitor.visit(this)) {
            if (this.album != null) {
                this.album.accept(visitor);
            }
        }
    }

    @Override
    public final int pack(FlatBufferBuilder builder) {
        // Offsets for the id string and the album table are made before startObject, because
        // FlatBuffers won't open a table while child data is still going in.
        int idOffset = builder.createString(this.id);
        int albumOffset = builder.createFlattenable(this.album);
        // Two slots, 0 for id and 1 for album, which are the same indexes that init reads.
        builder.startObject(2);
        builder.addOffset(0, idOffset);
        builder.addOffset(1, albumOffset);
        return builder.endObject();
    }

    @Override
    public final void init(MutableFlatBuffer buffer, int position) {
        this.id = buffer.getString(position, 0);
        // Rebuilds the album from slot 1 as an AlbumModel.
        this.album = buffer.getFlattenable(position, 1, FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel$AlbumModel.class);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        // flags go down to the album so it writes under the same flags as this model.
        parcel.writeParcelable(this.album, flags);
    }
}
