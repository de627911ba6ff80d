/*
 * Holds a list of structured survey questions, which can come from JSON, from an Android Parcel,
 * or lazily from a flat buffer. init points the object at a buffer and a table offset, and
 * getNodes then reads slot 0 on first use and caches the result. pack writes that same slot 0, so
 * the index in the getter and in pack must stay in step. accept lets a visitor see this connection
 * and then each question.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = GraphQLStructuredSurveyQuestionsConnectionDeserializer.class)
@JsonSerialize(using = GraphQLStructuredSurveyQuestionsConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLStructuredSurveyQuestionsConnection implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
    public static final Parcelable.Creator<GraphQLStructuredSurveyQuestionsConnection> CREATOR = new GraphQLStructuredSurveyQuestionsConnection$1();
    private MutableFlatBuffer flatBuffer;
    private int offset;
    /**
     * Public and settable by other code, but neither pack nor writeToParcel stores it, so a copy
     * made through either starts at 0.
     */
    public int trackingId;

    @JsonProperty("nodes")
    @Nullable
    private ImmutableList<GraphQLStructuredSurveyQuestion> nodes;

    /**
     * The byte argument is ignored; this overload only forwards to the private parcel constructor.
     */
    GraphQLStructuredSurveyQuestionsConnection(Parcel parcel, byte marker) {
        this(parcel);
    }

    @JsonGetter("nodes")
    @Nullable
    public final ImmutableList<GraphQLStructuredSurveyQuestion> getNodes() {
        // The buffer is read only while nothing is cached, so a list already set from JSON or a
        // parcel wins and is never replaced.
        if (this.flatBuffer != null && this.nodes == null) {
            this.nodes = ImmutableListHelper.toImmutableList(this.flatBuffer.getFlattenableList(this.offset, 0, GraphQLStructuredSurveyQuestion.class));
        }
        // Falls back to an empty list when no source supplied one, so getNodes returns an empty
        // list rather than null and the buffer is not consulted again.
        if (this.nodes == null) {
            this.nodes = ImmutableList.of();
        }
        return this.nodes;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return GraphQLStructuredSurveyQuestionsConnectionDeserializer.jsonFieldMap;
    }

    public final int getGraphQLType() {
        return 935;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // Questions are visited only when the visitor's visit returns true for this connection.
        if (visitor.visit(this) && getNodes() != null) {
            for (GraphQLStructuredSurveyQuestion question : getNodes()) {
                question.accept(visitor);
            }
        }
    }

    public GraphQLStructuredSurveyQuestionsConnection() {
        this.trackingId = 0;
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the buffer, offset and any
            // cached list with this object.
            return super.clone();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public final void init(MutableFlatBuffer mutableFlatBuffer, int offset) {
        this.flatBuffer = mutableFlatBuffer;
        this.offset = offset;
    }

    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // The list has to be written before startObject, because a flat buffer table cannot have
        // other objects created while it is open; its offset then goes into slot 0, the slot
        // getNodes reads.
        int nodesOffset = flatBufferBuilder.createFlattenableList(getNodes());
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addOffset(0, nodesOffset);
        return flatBufferBuilder.endObject();
    }

    private GraphQLStructuredSurveyQuestionsConnection(Parcel parcel) {
        this.trackingId = 0;
        // Reads the single list that writeToParcel writes, loading its elements with the question
        // class's loader.
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLStructuredSurveyQuestion.class.getClassLoader()));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeList(getNodes());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final int getTrackingId() {
        return this.trackingId;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
