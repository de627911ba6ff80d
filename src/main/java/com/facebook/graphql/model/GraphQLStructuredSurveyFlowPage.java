/*
 * Holds one page of a structured survey flow as a list of question buckets. The list comes from
 * JSON, a Parcel, or a flat buffer slot read lazily after init, and the first non-null result is
 * cached; with no source, an empty list is cached. The flow visits its pages, each page visits its
 * buckets, and each bucket visits its questions, so a visitor handed to the flow reaches the whole
 * tree while visit keeps returning true.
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

@JsonDeserialize(using = GraphQLStructuredSurveyFlowPageDeserializer.class)
@JsonSerialize(using = GraphQLStructuredSurveyFlowPageSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLStructuredSurveyFlowPage implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
    /**
     * Builds pages through the private constructor, which reads the bucket list.
     */
    public static final Parcelable.Creator<GraphQLStructuredSurveyFlowPage> CREATOR = new Parcelable.Creator<GraphQLStructuredSurveyFlowPage>() {
        @Override
        public GraphQLStructuredSurveyFlowPage createFromParcel(Parcel parcel) {
            return new GraphQLStructuredSurveyFlowPage(parcel);
        }

        @Override
        public GraphQLStructuredSurveyFlowPage[] newArray(int size) {
            return new GraphQLStructuredSurveyFlowPage[size];
        }
    };
    /**
     * Null until init; after that, getBuckets reads from it at offset.
     */
    private MutableFlatBuffer flatBuffer;
    private int offset;
    public int trackingId;
    @JsonProperty("buckets")
    @Nullable
    private ImmutableList<GraphQLStructuredSurveyFlowBucket> buckets;

    public GraphQLStructuredSurveyFlowPage() {
        this.trackingId = 0;
    }

    @Nullable
    @JsonGetter("buckets")
    public final ImmutableList<GraphQLStructuredSurveyFlowBucket> getBuckets() {
        // Reads slot 0 once; the cache makes later calls skip the buffer.
        if (this.flatBuffer != null && this.buckets == null) {
            this.buckets = ImmutableListHelper.toImmutableList(this.flatBuffer.getFlattenableList(this.offset, 0, GraphQLStructuredSurveyFlowBucket.class));
        }
        // The empty fallback keeps getBuckets from returning null, and it is cached too.
        if (this.buckets == null) {
            this.buckets = ImmutableList.of();
        }
        return this.buckets;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return GraphQLStructuredSurveyFlowPageDeserializer.jsonFieldMap;
    }

    public final int getGraphQLType() {
        return 933;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // Buckets are visited after this page and only if visit returns true; getBuckets never
        // returns null.
        if (visitor.visit(this) && getBuckets() != null) {
            for (GraphQLStructuredSurveyFlowBucket bucket : getBuckets()) {
                bucket.accept(visitor);
            }
        }
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy that shares the buffer, the offset and the cached bucket list with the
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
        // The list is built before the one-slot object opens; slot 0 must stay the slot getBuckets
        // reads.
        int bucketsOffset = builder.createFlattenableList(getBuckets());
        builder.startObject(1);
        builder.addOffset(0, bucketsOffset);
        return builder.endObject();
    }

    private GraphQLStructuredSurveyFlowPage(Parcel p) {
        this.trackingId = 0;
        // Mirrors writeToParcel: one list, read with the bucket class loader.
        this.buckets = ImmutableListHelper.toImmutableList(p.readArrayList(GraphQLStructuredSurveyFlowBucket.class.getClassLoader()));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Goes through getBuckets, so a buffer-backed page is written with its lazily read
        // buckets.
        parcel.writeList(getBuckets());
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
