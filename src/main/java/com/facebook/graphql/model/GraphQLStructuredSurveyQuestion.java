/*
 * A survey question holds an id and a list of GraphQLStructuredSurveyResponseOption models, filled
 * from JSON, a Parcel or a flat buffer table at slots 0 and 1. The list getter never returns null
 * and falls back to an empty list, so accept, pack and writeToParcel can iterate or write it
 * without checks. accept forwards the visitor to each option once visit approves this question.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * A survey question and the response options it offers.
 * Like its neighbours, it reads fields lazily from a flat buffer after init, and otherwise
 * holds the values that JSON or a Parcel set.
 */
@JsonDeserialize(using = GraphQLStructuredSurveyQuestionDeserializer.class)
@JsonSerialize(using = GraphQLStructuredSurveyQuestionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLStructuredSurveyQuestion implements Parcelable, Flattenable, GraphQLVisitableModel {
    public static final Parcelable.Creator<GraphQLStructuredSurveyQuestion> CREATOR = new Parcelable.Creator<GraphQLStructuredSurveyQuestion>() {
        @Override
        public GraphQLStructuredSurveyQuestion createFromParcel(Parcel parcel) {
            return new GraphQLStructuredSurveyQuestion(parcel);
        }

        @Override
        public GraphQLStructuredSurveyQuestion[] newArray(int size) {
            return new GraphQLStructuredSurveyQuestion[size];
        }
    };
    private MutableFlatBuffer flatBuffer;
    private int offset;
    @JsonProperty("id")
    @Nullable
    private String id;
    /**
     * Null only until getResponseOptions first runs. After that it holds a list, possibly empty.
     */
    @JsonProperty("response_options")
    @Nullable
    private ImmutableList<GraphQLStructuredSurveyResponseOption> responseOptions;

    public GraphQLStructuredSurveyQuestion() {
    }

    @Nullable
    public final String getId() {
        // Read from slot 0 only while id is null. A null slot is read again on each call.
        if (this.flatBuffer != null && this.id == null) {
            this.id = this.flatBuffer.getString(this.offset, 0);
        }
        return this.id;
    }

    @Nullable
    public final ImmutableList<GraphQLStructuredSurveyResponseOption> getResponseOptions() {
        if (this.flatBuffer != null && this.responseOptions == null) {
            // Slot 1 is read as a list of nested tables and copied into an ImmutableList.
            this.responseOptions = ImmutableListHelper.toImmutableList(this.flatBuffer.getFlattenableList(this.offset, 1, GraphQLStructuredSurveyResponseOption.class));
        }
        // The empty list is cached, so once this runs, a buffer attached later by init is not read
        // for this field. Call init before the first getResponseOptions.
        if (this.responseOptions == null) {
            this.responseOptions = ImmutableList.of();
        }
        return this.responseOptions;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        if (visitor.visit(this)) {
            // Relies on getResponseOptions never returning null. An empty list visits no children.
            for (GraphQLVisitableModel child : getResponseOptions()) {
                child.accept(visitor);
            }
        }
    }

    @Override
    public final void init(MutableFlatBuffer buffer, int offset) {
        // Leaves existing field values in place, and those take precedence over the buffer in the
        // getters.
        this.flatBuffer = buffer;
        this.offset = offset;
    }

    @Override
    public final int pack(FlatBufferBuilder builder) {
        int idOffset = builder.createString(getId());
        // The list is built before startObject(2) because the builder cannot create it while the
        // table is open. Slot 1 must match the getter's index.
        int responseOptionsOffset = builder.createFlattenableList(getResponseOptions());
        builder.startObject(2);
        builder.addOffset(0, idOffset);
        builder.addOffset(1, responseOptionsOffset);
        return builder.endObject();
    }

    private GraphQLStructuredSurveyQuestion(Parcel parcel) {
        this.id = parcel.readString();
        // readArrayList needs the option class's loader to rebuild the Parcelable elements. The
        // read order matches writeToParcel, id first.
        this.responseOptions = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLStructuredSurveyResponseOption.class.getClassLoader()));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(getId());
        // Writes through the getter, so an absent list is written as an empty list rather than
        // null.
        parcel.writeList(getResponseOptions());
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
