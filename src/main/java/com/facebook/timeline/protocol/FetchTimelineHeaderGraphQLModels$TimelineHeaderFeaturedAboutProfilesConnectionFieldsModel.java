/*
 * Holds a single int count and carries it through JSON, a Parcel, a flat buffer table and a
 * visitor. Each write path is paired with a read path, and each pair touches exactly one value in
 * the same place: the only Parcel int, and buffer slot 0. Any field that is added has to be added
 * in step on both sides of every pair.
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

/**
 * How many profiles the about section features.
 * Read from JSON, a Parcel or a flat buffer table (one slot per field, in field order).
 */
@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderFeaturedAboutProfilesConnectionFieldsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderFeaturedAboutProfilesConnectionFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel implements Parcelable, Flattenable, GraphQLVisitableModel {
    /**
     * Android finds this field by name to rebuild the model through the private constructor.
     */
    public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel>() {
        @Override
        public FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel createFromParcel(Parcel parcel) {
            return new FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel(parcel);
        }

        @Override
        public FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel[] newArray(int size) {
            return new FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel[size];
        }
    };
    /**
     * Because the field is primitive, a model made with the no-argument constructor holds 0, so an
     * unset count and a real 0 look the same.
     */
    @JsonProperty("count")
    int count;

    public FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel() {
    }

    private FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel(Parcel parcel) {
        // Reads the one int that writeToParcel writes.
        this.count = parcel.readInt();
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // There are no child models, so what visit returns is not used.
        visitor.visit(this);
    }

    @Override
    public final int pack(FlatBufferBuilder builder) {
        // No strings or child tables have to come first, so the table is opened at once and the
        // int is stored inline in slot 0.
        builder.startObject(1);
        builder.addInt(0, this.count);
        return builder.endObject();
    }

    @Override
    public final void init(MutableFlatBuffer buffer, int position) {
        // Reads the int back from slot 0 of the table at position.
        this.count = buffer.getInt(position, 0);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // This must stay the only write, or the constructor's single readInt gets the wrong value.
        parcel.writeInt(this.count);
    }
}
