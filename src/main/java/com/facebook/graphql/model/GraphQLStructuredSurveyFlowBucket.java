/*
 * Holds one bucket of structured survey questions, the container below a flow page. The question
 * list comes from JSON, a Parcel, or a flat buffer slot read lazily after init, and it is cached
 * on first read; when no source gives one, an empty list is cached instead. pack and writeToParcel
 * send the list back out, and the visitor walks each question after the bucket itself.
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

@JsonDeserialize(using = GraphQLStructuredSurveyFlowBucketDeserializer.class)
@JsonSerialize(using = GraphQLStructuredSurveyFlowBucketSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLStructuredSurveyFlowBucket implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
    /**
     * Parcel creator that sends each read to the private constructor, which reads the single
     * question list.
     */
    public static final Parcelable.Creator<GraphQLStructuredSurveyFlowBucket> CREATOR = new Parcelable.Creator<GraphQLStructuredSurveyFlowBucket>() {
        @Override
        public GraphQLStructuredSurveyFlowBucket createFromParcel(Parcel parcel) {
            return new GraphQLStructuredSurveyFlowBucket(parcel);
        }

        @Override
        public GraphQLStructuredSurveyFlowBucket[] newArray(int size) {
            return new GraphQLStructuredSurveyFlowBucket[size];
        }
    };
    /**
     * Holds the buffer passed to init; null means the question list comes only from JSON or a
     * Parcel.
     */
    private MutableFlatBuffer flatBuffer;
    private int offset;
    public int trackingId;
    @JsonProperty("questions")
    @Deprecated
    @Nullable
    private ImmutableList<GraphQLStructuredSurveyQuestion> questions;

    public GraphQLStructuredSurveyFlowBucket() {
        this.trackingId = 0;
    }

    @Nullable
    @JsonGetter("questions")
    public final ImmutableList<GraphQLStructuredSurveyQuestion> getQuestions() {
        // Slot 0 of the table at offset is read once, and a list already set from JSON or a Parcel
        // is not replaced.
        if (this.flatBuffer != null && this.questions == null) {
            this.questions = ImmutableListHelper.toImmutableList(this.flatBuffer.getFlattenableList(this.offset, 0, GraphQLStructuredSurveyQuestion.class));
        }
        // An empty immutable list is cached when nothing was found, so getQuestions never returns
        // null.
        if (this.questions == null) {
            this.questions = ImmutableList.of();
        }
        return this.questions;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return GraphQLStructuredSurveyFlowBucketDeserializer.jsonFieldMap;
    }

    public final int getGraphQLType() {
        // Fixed type code for this model, one above the flow's 931 and one below the page's 933.
        return 932;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // getQuestions never returns null, so whether questions are visited depends only on what
        // visit returns for this bucket.
        if (visitor.visit(this) && getQuestions() != null) {
            for (GraphQLStructuredSurveyQuestion question : getQuestions()) {
                question.accept(visitor);
            }
        }
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone shares the buffer, the offset and the cached list with the
            // original.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final void init(MutableFlatBuffer buffer, int offset) {
        this.flatBuffer = buffer;
        this.offset = offset;
    }

    public final int pack(FlatBufferBuilder builder) {
        // The list is written before startObject because the one-slot object stores only its
        // offset; slot 0 matches the slot getQuestions reads.
        int questionsOffset = builder.createFlattenableList(getQuestions());
        builder.startObject(1);
        builder.addOffset(0, questionsOffset);
        return builder.endObject();
    }

    private GraphQLStructuredSurveyFlowBucket(Parcel p) {
        this.trackingId = 0;
        // Reads the one list that writeToParcel writes, using the question class loader so its
        // elements can be rebuilt.
        this.questions = ImmutableListHelper.toImmutableList(p.readArrayList(GraphQLStructuredSurveyQuestion.class.getClassLoader()));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Goes through the getter, so an empty list is written rather than null when no questions
        // were set.
        parcel.writeList(getQuestions());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final int getTrackingId() {
        return this.trackingId;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
