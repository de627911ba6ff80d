/*
 * Wraps a single display number string so it can travel as JSON through the annotated serializer
 * pair, as an Android Parcel, or as a one-slot flat buffer table. pack stores the string in slot
 * 0, and init reads slot 0 at the given table position. writeToParcel and the Parcel constructor
 * move that same one string. The string is kept exactly as received; nothing here parses or
 * formats it.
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
 * One of the phone numbers a user shows.
 * Read from JSON, a Parcel or a flat buffer table (one slot per field, in field order).
 */
@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelinePhoneFieldsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelinePhoneFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel implements Parcelable, Flattenable, GraphQLVisitableModel {
    public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel>() {
        @Override
        public FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel createFromParcel(Parcel parcel) {
            return new FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel(parcel);
        }

        @Override
        public FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel[] newArray(int size) {
            return new FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel[size];
        }
    };
    /**
     * Bound to the JSON key display_number, so the Java name and the wire name differ.
     */
    @JsonProperty("display_number")
    @Nullable
    String displayNumber;

    public FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel() {
    }

    private FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel(Parcel parcel) {
        // Must mirror writeToParcel: one string, in the same place.
        this.displayNumber = parcel.readString();
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // Only this model is visited; there are no nested models to pass on.
        visitor.visit(this);
    }

    @Override
    public final int pack(FlatBufferBuilder builder) {
        // Created before startObject so the offset is ready once the table is open.
        int displayNumberOffset = builder.createString(this.displayNumber);
        builder.startObject(1);
        builder.addOffset(0, displayNumberOffset);
        return builder.endObject();
    }

    @Override
    public final void init(MutableFlatBuffer buffer, int position) {
        // Slot 0 here must stay in step with addOffset(0, ...) in pack.
        this.displayNumber = buffer.getString(position, 0);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.displayNumber);
    }
}
