/*
 * Holds one text string and moves it between JSON (through the annotated serializer and
 * deserializer), an Android Parcel and a one-slot flat buffer table. pack writes the string into
 * slot 0, and init reads slot 0 back at the table's position. writeToParcel and the Parcel
 * constructor write and read that same single string. accept hands only this model to the visitor,
 * because it has no child models to descend into.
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
 * A user's name as the header shows it.
 * Read from JSON, a Parcel or a flat buffer table (one slot per field, in field order).
 */
@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderStructuredNameModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderStructuredNameModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel implements Parcelable, Flattenable, GraphQLVisitableModel {
    /**
     * Android rebuilds parcelled instances through this public static CREATOR; newArray only sizes
     * an empty array.
     */
    public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel> CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel>() {
        @Override
        public FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel createFromParcel(Parcel parcel) {
            return new FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel(parcel);
        }

        @Override
        public FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel[] newArray(int size) {
            return new FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel[size];
        }
    };
    @JsonProperty("text")
    @Nullable
    String text;

    public FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel() {
    }

    private FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel(Parcel parcel) {
        // The only value in the Parcel, matching the single writeString in writeToParcel; any
        // added field must go in the same position on both sides.
        this.text = parcel.readString();
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // The visitor's boolean result is ignored, since there is nothing below this model to
        // walk.
        visitor.visit(this);
    }

    @Override
    public final int pack(FlatBufferBuilder builder) {
        // The string is created before startObject so its offset is ready for slot 0.
        int textOffset = builder.createString(this.text);
        builder.startObject(1);
        builder.addOffset(0, textOffset);
        return builder.endObject();
    }

    @Override
    public final void init(MutableFlatBuffer buffer, int position) {
        this.text = buffer.getString(position, 0);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.text);
    }
}
