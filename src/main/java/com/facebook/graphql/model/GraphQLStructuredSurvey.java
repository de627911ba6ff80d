/*
 * A survey model can be filled three ways: by JSON through the annotated fields, by a Parcel
 * through the private constructor, or by init pointing at a table in a MutableFlatBuffer. The
 * getters prefer a value already held and read the buffer slot only while the field is still null,
 * so pack, writeToParcel and accept all see the same merged view. Table slots 0, 1 and 2 hold id,
 * name and survey flow in both the getters and pack. accept walks into the survey flow so a
 * visitor reaches the nested models.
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
 * A survey: its id, name and flow.
 * Like its neighbours, it reads fields lazily from a flat buffer after init, and otherwise
 * holds the values that JSON or a Parcel set.
 */
@JsonDeserialize(using = GraphQLStructuredSurveyDeserializer.class)
@JsonSerialize(using = GraphQLStructuredSurveySerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLStructuredSurvey implements Parcelable, Flattenable, GraphQLVisitableModel {
    public static final Parcelable.Creator<GraphQLStructuredSurvey> CREATOR = new Parcelable.Creator<GraphQLStructuredSurvey>() {
        @Override
        public GraphQLStructuredSurvey createFromParcel(Parcel parcel) {
            return new GraphQLStructuredSurvey(parcel);
        }

        @Override
        public GraphQLStructuredSurvey[] newArray(int size) {
            return new GraphQLStructuredSurvey[size];
        }
    };
    /**
     * Null until init is called. While it is null, the getters return the fields as they stand.
     */
    private MutableFlatBuffer flatBuffer;
    /**
     * Position of this object's table inside flatBuffer, paired with a slot index in every getter.
     */
    private int offset;
    @JsonProperty("id")
    @Nullable
    private String id;
    @JsonProperty("name")
    @Nullable
    private String name;
    @JsonProperty("survey_flow")
    @Nullable
    private GraphQLStructuredSurveyFlow surveyFlow;

    public GraphQLStructuredSurvey() {
    }

    @Nullable
    public final String getId() {
        // A value read from the buffer is cached in the field. A null slot leaves the field null,
        // so the buffer is read again on the next call.
        if (this.flatBuffer != null && this.id == null) {
            this.id = this.flatBuffer.getString(this.offset, 0);
        }
        return this.id;
    }

    @Nullable
    public final String getName() {
        if (this.flatBuffer != null && this.name == null) {
            this.name = this.flatBuffer.getString(this.offset, 1);
        }
        return this.name;
    }

    @Nullable
    public final GraphQLStructuredSurveyFlow getSurveyFlow() {
        if (this.flatBuffer != null && this.surveyFlow == null) {
            // Slot 2 is read as a nested table and materialized as a GraphQLStructuredSurveyFlow.
            this.surveyFlow = this.flatBuffer.getFlattenable(this.offset, 2, GraphQLStructuredSurveyFlow.class);
        }
        return this.surveyFlow;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // Children are visited only when visit returns true, which lets the visitor skip this
        // subtree.
        if (visitor.visit(this)) {
            if (getSurveyFlow() != null) {
                getSurveyFlow().accept(visitor);
            }
        }
    }

    @Override
    public final void init(MutableFlatBuffer buffer, int offset) {
        // Fields already set are kept. Since the getters read the buffer only for null fields,
        // those values win over the buffer.
        this.flatBuffer = buffer;
        this.offset = offset;
    }

    @Override
    public final int pack(FlatBufferBuilder builder) {
        // Strings and the nested flow are built before startObject, because a FlatBufferBuilder
        // cannot create other objects while a table is open. The three offsets then go into slots
        // that must match the getter indices.
        int idOffset = builder.createString(getId());
        int nameOffset = builder.createString(getName());
        int surveyFlowOffset = builder.createFlattenable(getSurveyFlow());
        builder.startObject(3);
        builder.addOffset(0, idOffset);
        builder.addOffset(1, nameOffset);
        builder.addOffset(2, surveyFlowOffset);
        return builder.endObject();
    }

    private GraphQLStructuredSurvey(Parcel parcel) {
        // Reads in the same order writeToParcel writes: id, name, then the survey flow. Changing
        // one order without the other misreads the parcel.
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.surveyFlow = parcel.readParcelable(GraphQLStructuredSurveyFlow.class.getClassLoader());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(getId());
        parcel.writeString(getName());
        // Writes through the getters, so a buffer-backed instance writes its resolved values
        // rather than its null fields.
        parcel.writeParcelable(getSurveyFlow(), flags);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
