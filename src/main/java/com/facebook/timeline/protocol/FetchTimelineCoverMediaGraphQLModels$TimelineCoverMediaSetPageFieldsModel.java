/*
 * Holds one nullable id and carries it between four forms: JSON through the annotated serializer
 * and deserializer, a Parcel through CREATOR and writeToParcel, a flat buffer table through pack
 * and init, and a visitor through accept. The Parcel constructor must read values in the order
 * writeToParcel writes them. init must read the same slot index that pack writes to.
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
 * The media set of the cover carousel.
 * Read from JSON, a Parcel or a flat buffer table (one slot per field, in field order).
 */
@JsonDeserialize(using = FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaSetPageFieldsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaSetPageFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetPageFieldsModel implements Parcelable, Flattenable, GraphQLVisitableModel {
    /**
     * Android looks this field up by name when it rebuilds the model from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetPageFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetPageFieldsModel>() {
        @Override
        public FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetPageFieldsModel createFromParcel(Parcel parcel) {
            return new FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetPageFieldsModel(parcel);
        }

        @Override
        public FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetPageFieldsModel[] newArray(int size) {
            return new FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetPageFieldsModel[size];
        }
    };
    @JsonProperty("id")
    @Nullable
    String id;

    /**
     * Leaves id null until JSON or init fills it.
     */
    public FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetPageFieldsModel() {
    }

    private FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetPageFieldsModel(Parcel parcel) {
        this.id = parcel.readString();
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // There are no child models, so the visitor sees only this object and its answer has
        // nothing to guard.
        visitor.visit(this);
    }

    @Override
    public final int pack(FlatBufferBuilder builder) {
        // The string is created before startObject, because a FlatBuffers table can't be opened
        // while its child data is still being written.
        int idOffset = builder.createString(this.id);
        builder.startObject(1);
        builder.addOffset(0, idOffset);
        return builder.endObject();
    }

    @Override
    public final void init(MutableFlatBuffer buffer, int position) {
        // Reads slot 0 of the table at position, which is the slot pack used for the id.
        this.id = buffer.getString(position, 0);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
    }
}
