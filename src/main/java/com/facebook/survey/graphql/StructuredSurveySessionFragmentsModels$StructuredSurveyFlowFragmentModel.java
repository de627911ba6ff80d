/*
 * Immutable model of a survey flow: a flow type string, an initial control node, a list of flow
 * pages and a list of control nodes. The generated classes in the annotations handle JSON, and
 * writeToParcel with the parcel constructor handle Parcels in one shared field order. accept leads
 * the visitor from the flow into the initial control node, then through each page and its buckets
 * down to the questions, then into each control node in the list. A flow made through its builder
 * always has non-null lists, while flowType and initialControlNode may be null.
 */
package com.facebook.survey.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = StructuredSurveySessionFragmentsModels_StructuredSurveyFlowFragmentModelDeserializer.class)
@JsonSerialize(using = StructuredSurveySessionFragmentsModels_StructuredSurveyFlowFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel implements StructuredSurveySessionFragmentsInterfaces$StructuredSurveyFlowFragment, Cloneable {

    /**
     * Creator that Android calls to rebuild a flow from a Parcel, through the package-private
     * two-argument constructor.
     */
    public static final Parcelable.Creator<StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel> CREATOR = new StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel$1();

    public int state = 0;

    @Nullable
    @JsonProperty("flow_type")
    final String flowType;

    @Nullable
    @JsonProperty("initial_control_node")
    final StructuredSurveySessionFragmentsModels$StructuredSurveyControlNodeFragmentModel initialControlNode;

    @Nullable
    @JsonProperty("structured_survey_control_nodes")
    final ImmutableList<StructuredSurveySessionFragmentsModels$StructuredSurveyControlNodeFragmentModel> structuredSurveyControlNodes;

    @Nullable
    @JsonProperty("structured_survey_flow_pages")
    final ImmutableList<StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel$StructuredSurveyFlowPagesModel> structuredSurveyFlowPages;

    /**
     * The byte is ignored; this constructor only exists so the creator can reach the private
     * parcel constructor.
     */
    StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel(Parcel parcel, byte b) {
        this(parcel);
    }

    private StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel() {
        // An empty builder gives a null flow type and initial node and two empty lists.
        this(new StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel$Builder());
    }

    private StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel(Parcel parcel) {
        // Read order must match writeToParcel: flow type, initial control node, pages, then
        // control nodes. The two lists are read with different class loaders, so swapping their
        // order would rebuild the wrong types.
        this.flowType = parcel.readString();
        // A null initial node, written by writeParcelable as a null marker, reads back as null.
        this.initialControlNode = parcel.readParcelable(StructuredSurveySessionFragmentsModels$StructuredSurveyControlNodeFragmentModel.class.getClassLoader());
        this.structuredSurveyFlowPages = ImmutableListHelper.toImmutableList(parcel.readArrayList(StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel$StructuredSurveyFlowPagesModel.class.getClassLoader()));
        this.structuredSurveyControlNodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(StructuredSurveySessionFragmentsModels$StructuredSurveyControlNodeFragmentModel.class.getClassLoader()));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.flowType);
        // flags are passed down, so the initial control node and everything it holds are written
        // with the same flags.
        parcel.writeParcelable(this.initialControlNode, flags);
        parcel.writeList(this.structuredSurveyFlowPages);
        parcel.writeList(this.structuredSurveyControlNodes);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone shares the initial node, the lists and every model in them.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel(StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel$Builder builder) {
        this.flowType = builder.flowType;
        this.initialControlNode = builder.initialControlNode;
        // Only the two lists get empty defaults; flowType and initialControlNode are copied as
        // they are, nulls included.
        if (builder.structuredSurveyFlowPages == null) {
            this.structuredSurveyFlowPages = ImmutableList.of();
        } else {
            this.structuredSurveyFlowPages = builder.structuredSurveyFlowPages;
        }
        if (builder.structuredSurveyControlNodes == null) {
            this.structuredSurveyControlNodes = ImmutableList.of();
        } else {
            this.structuredSurveyControlNodes = builder.structuredSurveyControlNodes;
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        // Returns the deserializer's static map, shared by every flow instance.
        return StructuredSurveySessionFragmentsModels_StructuredSurveyFlowFragmentModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        return 931;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // If visit returns false, nothing below the flow is visited. Otherwise the initial control
        // node is visited first, then every page, then every control node.
        if (graphQLModelVisitor.visit(this)) {
            if (this.initialControlNode != null) {
                this.initialControlNode.accept(graphQLModelVisitor);
            }
            // Only the builder constructor guarantees a non-null list, so both list loops keep
            // their null checks.
            if (this.structuredSurveyFlowPages != null) {
                for (GraphQLVisitableModel page : this.structuredSurveyFlowPages) {
                    page.accept(graphQLModelVisitor);
                }
            }
            if (this.structuredSurveyControlNodes != null) {
                for (GraphQLVisitableModel node : this.structuredSurveyControlNodes) {
                    node.accept(graphQLModelVisitor);
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Rethrows the original throwable unchanged; the cast is erased, and no value is ever
        // returned.
        throw (T) thrown;
    }
}
