/*
 * Holds a structured survey flow: a flow type string, an initial control node, a list of control
 * nodes and a list of pages, where each page holds buckets of questions. Values come from JSON
 * through the registered deserializer, from a Parcel, or lazily from a flat buffer set by init.
 * Each getter reads its slot once and caches the result in its field. pack writes the same four
 * values back into a flat buffer, and writeToParcel and the private Parcel constructor must keep
 * the same field order.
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

@JsonDeserialize(using = GraphQLStructuredSurveyFlowDeserializer.class)
@JsonSerialize(using = GraphQLStructuredSurveyFlowSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLStructuredSurveyFlow implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
    /**
     * Rebuilds instances through the private Parcel constructor; newArray only allocates an empty
     * array of the given size.
     */
    public static final Parcelable.Creator<GraphQLStructuredSurveyFlow> CREATOR = new Parcelable.Creator<GraphQLStructuredSurveyFlow>() {
        @Override
        public GraphQLStructuredSurveyFlow createFromParcel(Parcel parcel) {
            return new GraphQLStructuredSurveyFlow(parcel);
        }

        @Override
        public GraphQLStructuredSurveyFlow[] newArray(int size) {
            return new GraphQLStructuredSurveyFlow[size];
        }
    };
    /**
     * Set only by init; while it is null, the getters return whatever the fields hold from JSON or
     * a Parcel.
     */
    private MutableFlatBuffer flatBuffer;
    /**
     * Position of this object's table inside flatBuffer; the getters read slot indices 0 to 3
     * relative to it.
     */
    private int offset;
    /**
     * Starts at 0 in both constructors, and here it is only read back by getTrackingId.
     */
    public int trackingId;
    @JsonProperty("flow_type")
    @Nullable
    private String flowType;
    @JsonProperty("initial_control_node")
    @Nullable
    private GraphQLStructuredSurveyControlNode initialControlNode;
    @JsonProperty("structured_survey_control_nodes")
    @Deprecated
    @Nullable
    private ImmutableList<GraphQLStructuredSurveyControlNode> structuredSurveyControlNodes;
    @JsonProperty("structured_survey_flow_pages")
    @Nullable
    private ImmutableList<GraphQLStructuredSurveyFlowPage> structuredSurveyFlowPages;

    public GraphQLStructuredSurveyFlow() {
        this.trackingId = 0;
    }

    @Nullable
    @JsonGetter("flow_type")
    public final String getFlowType() {
        // Reads slot 0 only while the cached field is null, so a value already set from JSON or a
        // Parcel wins over the buffer; if the read gives null, the next call reads again.
        if (this.flatBuffer != null && this.flowType == null) {
            this.flowType = this.flatBuffer.getString(this.offset, 0);
        }
        return this.flowType;
    }

    @Nullable
    @JsonGetter("initial_control_node")
    public final GraphQLStructuredSurveyControlNode getInitialControlNode() {
        // Slot 1 is read as a nested flattenable of the control node class and is cached like the
        // other fields.
        if (this.flatBuffer != null && this.initialControlNode == null) {
            this.initialControlNode = this.flatBuffer.getFlattenable(this.offset, 1, GraphQLStructuredSurveyControlNode.class);
        }
        return this.initialControlNode;
    }

    @Nullable
    @JsonGetter("structured_survey_control_nodes")
    public final ImmutableList<GraphQLStructuredSurveyControlNode> getStructuredSurveyControlNodes() {
        // Slot 2 is turned into an immutable list, and only when nothing has been cached yet.
        if (this.flatBuffer != null && this.structuredSurveyControlNodes == null) {
            this.structuredSurveyControlNodes = ImmutableListHelper.toImmutableList(this.flatBuffer.getFlattenableList(this.offset, 2, GraphQLStructuredSurveyControlNode.class));
        }
        // Falls back to an empty list when no buffer, JSON or Parcel gave one, so callers get a
        // non-null list despite the Nullable mark; the empty list is then cached.
        if (this.structuredSurveyControlNodes == null) {
            this.structuredSurveyControlNodes = ImmutableList.of();
        }
        return this.structuredSurveyControlNodes;
    }

    @Nullable
    @JsonGetter("structured_survey_flow_pages")
    public final ImmutableList<GraphQLStructuredSurveyFlowPage> getStructuredSurveyFlowPages() {
        if (this.flatBuffer != null && this.structuredSurveyFlowPages == null) {
            // Works the same way as the control nodes, but reads slot 3 with the page class, and
            // an empty page list is cached when nothing is found.
            this.structuredSurveyFlowPages = ImmutableListHelper.toImmutableList(this.flatBuffer.getFlattenableList(this.offset, 3, GraphQLStructuredSurveyFlowPage.class));
        }
        if (this.structuredSurveyFlowPages == null) {
            this.structuredSurveyFlowPages = ImmutableList.of();
        }
        return this.structuredSurveyFlowPages;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        // Returns the deserializer's static name-to-field map, so reaching it here also runs that
        // class's static registration.
        return GraphQLStructuredSurveyFlowDeserializer.jsonFieldMap;
    }

    public final int getGraphQLType() {
        // Fixed type code for this model; the bucket and page models return 932 and 933.
        return 931;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // Children are visited only if visit returns true for this flow, in this order: initial
        // node, control nodes, then pages. Each page passes the visitor on to its buckets.
        if (visitor.visit(this)) {
            if (getInitialControlNode() != null) {
                getInitialControlNode().accept(visitor);
            }
            if (getStructuredSurveyControlNodes() != null) {
                for (GraphQLStructuredSurveyControlNode controlNode : getStructuredSurveyControlNodes()) {
                    controlNode.accept(visitor);
                }
            }
            if (getStructuredSurveyFlowPages() != null) {
                for (GraphQLStructuredSurveyFlowPage flowPage : getStructuredSurveyFlowPages()) {
                    flowPage.accept(visitor);
                }
            }
        }
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the flat buffer, the offset
            // and any cached child objects and lists with the original.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final void init(MutableFlatBuffer buffer, int offset) {
        this.flatBuffer = buffer;
        this.offset = offset;
    }

    /**
     * All child data is written to the builder first and its offsets kept, because the object
     * opened by startObject takes only offsets; calling the getters here also pulls every lazy
     * field out of the current buffer.
     */
    public final int pack(FlatBufferBuilder builder) {
        int flowTypeOffset = builder.createString(getFlowType());
        int initialControlNodeOffset = builder.createFlattenable(getInitialControlNode());
        int structuredSurveyControlNodesOffset = builder.createFlattenableList(getStructuredSurveyControlNodes());
        int structuredSurveyFlowPagesOffset = builder.createFlattenableList(getStructuredSurveyFlowPages());
        // Opens an object of four slots; each addOffset index must equal the index its getter
        // reads, or a buffer packed here would be read back into the wrong fields.
        builder.startObject(4);
        builder.addOffset(0, flowTypeOffset);
        builder.addOffset(1, initialControlNodeOffset);
        builder.addOffset(2, structuredSurveyControlNodesOffset);
        builder.addOffset(3, structuredSurveyFlowPagesOffset);
        return builder.endObject();
    }

    private GraphQLStructuredSurveyFlow(Parcel p) {
        this.trackingId = 0;
        // Reads fields in the exact order writeToParcel writes them: the string, the parcelable,
        // then the two lists. Changing one side alone breaks every read after it.
        this.flowType = p.readString();
        this.initialControlNode = p.readParcelable(GraphQLStructuredSurveyControlNode.class.getClassLoader());
        this.structuredSurveyControlNodes = ImmutableListHelper.toImmutableList(p.readArrayList(GraphQLStructuredSurveyControlNode.class.getClassLoader()));
        this.structuredSurveyFlowPages = ImmutableListHelper.toImmutableList(p.readArrayList(GraphQLStructuredSurveyFlowPage.class.getClassLoader()));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes through the getters, so a buffer-backed object sends its lazily read values, and
        // empty lists rather than nulls.
        parcel.writeString(getFlowType());
        parcel.writeParcelable(getInitialControlNode(), flags);
        parcel.writeList(getStructuredSurveyControlNodes());
        parcel.writeList(getStructuredSurveyFlowPages());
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
