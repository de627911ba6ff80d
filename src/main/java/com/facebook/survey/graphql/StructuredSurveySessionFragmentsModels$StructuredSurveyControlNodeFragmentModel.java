/*
 * Immutable model of one survey control node. It holds two int page indices, several strings, a
 * list of integer page indices, an optional branch response map, an optional nested control node
 * and a list of nested control nodes. JSON passes through the generated classes named in the
 * annotations, and Parcel transfer passes through writeToParcel and the parcel constructor, which
 * share one fixed field order. accept walks this node and, if the visitor asks for it, the
 * response map and every nested node under it. A node built through the builder has non-null
 * lists, and its ints default to 0.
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

@JsonDeserialize(using = StructuredSurveySessionFragmentsModels_StructuredSurveyControlNodeFragmentModelDeserializer.class)
@JsonSerialize(using = StructuredSurveySessionFragmentsModels_StructuredSurveyControlNodeFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class StructuredSurveySessionFragmentsModels$StructuredSurveyControlNodeFragmentModel implements StructuredSurveySessionFragmentsInterfaces$StructuredSurveyControlNodeFragment, Cloneable {

    /**
     * Creator that Android calls to rebuild this model from a Parcel, through the package-private
     * two-argument constructor.
     */
    public static final Parcelable.Creator<StructuredSurveySessionFragmentsModels$StructuredSurveyControlNodeFragmentModel> CREATOR = new StructuredSurveySessionFragmentsModels$StructuredSurveyControlNodeFragmentModel$1();

    public int state = 0;

    /**
     * A primitive int, so a node made from an empty builder holds 0 here rather than null.
     */
    @JsonProperty("branch_default_page_index")
    final int branchDefaultPageIndex;

    @Nullable
    @JsonProperty("branch_question_id")
    final String branchQuestionId;

    @Nullable
    @JsonProperty("branch_subquestion_index")
    final String branchSubquestionIndex;

    @Nullable
    @JsonProperty("branch_response_map")
    final StructuredSurveySessionFragmentsModels$StructuredSurveyBranchNodeResponseMapFragmentModel branchResponseMap;

    @Nullable
    @JsonProperty("composite_control_node")
    final StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel compositeControlNode;

    @Nullable
    @JsonProperty("composite_page_nodes")
    final ImmutableList<StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel> compositePageNodes;

    /**
     * Held as a String, unlike the two page index fields typed int.
     */
    @Nullable
    @JsonProperty("direct_next_page_index")
    final String directNextPageIndex;

    @Nullable
    @JsonProperty("node_type")
    final String nodeType;

    @JsonProperty("qe_next_page_index")
    final int qeNextPageIndex;

    @Nullable
    @JsonProperty("random_next_page_indices")
    final ImmutableList<Integer> randomNextPageIndices;

    /**
     * The byte is ignored; it gives the creator a reachable constructor while the parcel
     * constructor below stays private.
     */
    StructuredSurveySessionFragmentsModels$StructuredSurveyControlNodeFragmentModel(Parcel parcel, byte b) {
        this(parcel);
    }

    private StructuredSurveySessionFragmentsModels$StructuredSurveyControlNodeFragmentModel() {
        // An empty builder gives empty lists, 0 for both ints and null for every other reference.
        this(new StructuredSurveySessionFragmentsModels$StructuredSurveyControlNodeFragmentModel$Builder());
    }

    private StructuredSurveySessionFragmentsModels$StructuredSurveyControlNodeFragmentModel(Parcel parcel) {
        // Reads must match writeToParcel exactly. That order is neither the declaration order nor
        // the order the nested control node model uses, so parcels of the two classes cannot stand
        // in for each other even for the fields they share.
        this.branchDefaultPageIndex = parcel.readInt();
        this.branchQuestionId = parcel.readString();
        this.directNextPageIndex = parcel.readString();
        this.randomNextPageIndices = ImmutableListHelper.toImmutableList(parcel.readArrayList(Integer.class.getClassLoader()));
        this.branchSubquestionIndex = parcel.readString();
        this.qeNextPageIndex = parcel.readInt();
        this.nodeType = parcel.readString();
        // Each nested model is read with its own class loader so the Parcel can find its creator.
        // A model written as null reads back as null.
        this.branchResponseMap = parcel.readParcelable(StructuredSurveySessionFragmentsModels$StructuredSurveyBranchNodeResponseMapFragmentModel.class.getClassLoader());
        this.compositeControlNode = parcel.readParcelable(StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel.class.getClassLoader());
        // Each element of the composite page list is read with the nested model's class loader,
        // matching the writeList call in writeToParcel.
        this.compositePageNodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel.class.getClassLoader()));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes ten values in the order the parcel constructor reads them: an int, two strings,
        // the index list, a string, an int, a string, then the response map, the composite node
        // and the composite page list. A new field must go in at the same position on both sides.
        parcel.writeInt(this.branchDefaultPageIndex);
        parcel.writeString(this.branchQuestionId);
        parcel.writeString(this.directNextPageIndex);
        parcel.writeList(this.randomNextPageIndices);
        parcel.writeString(this.branchSubquestionIndex);
        parcel.writeInt(this.qeNextPageIndex);
        parcel.writeString(this.nodeType);
        // flags are passed on, so nested models are written with the same flags as this one.
        parcel.writeParcelable(this.branchResponseMap, flags);
        parcel.writeParcelable(this.compositeControlNode, flags);
        parcel.writeList(this.compositePageNodes);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone shares the lists and nested models with this node.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private StructuredSurveySessionFragmentsModels$StructuredSurveyControlNodeFragmentModel(StructuredSurveySessionFragmentsModels$StructuredSurveyControlNodeFragmentModel$Builder builder) {
        this.branchDefaultPageIndex = builder.branchDefaultPageIndex;
        this.branchQuestionId = builder.branchQuestionId;
        this.directNextPageIndex = builder.directNextPageIndex;
        // Only the two list fields get empty defaults. branchResponseMap and compositeControlNode
        // stay null when the builder leaves them unset.
        if (builder.randomNextPageIndices == null) {
            this.randomNextPageIndices = ImmutableList.of();
        } else {
            this.randomNextPageIndices = builder.randomNextPageIndices;
        }
        this.branchSubquestionIndex = builder.branchSubquestionIndex;
        this.qeNextPageIndex = builder.qeNextPageIndex;
        this.nodeType = builder.nodeType;
        this.branchResponseMap = builder.branchResponseMap;
        this.compositeControlNode = builder.compositeControlNode;
        if (builder.compositePageNodes == null) {
            this.compositePageNodes = ImmutableList.of();
        } else {
            this.compositePageNodes = builder.compositePageNodes;
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return StructuredSurveySessionFragmentsModels_StructuredSurveyControlNodeFragmentModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        // The nested control node model returns this same code, so a check on this value alone
        // cannot tell the two apart.
        return 930;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // If visit returns false, no child is visited. Otherwise the order is the response map,
        // then the composite control node, then each composite page node in list order.
        if (graphQLModelVisitor.visit(this)) {
            if (this.branchResponseMap != null) {
                this.branchResponseMap.accept(graphQLModelVisitor);
            }
            if (this.compositeControlNode != null) {
                this.compositeControlNode.accept(graphQLModelVisitor);
            }
            // Only the builder constructor replaces a null list with an empty one. The parcel
            // constructor keeps whatever the list helper returns, so this check is still needed.
            if (this.compositePageNodes != null) {
                for (GraphQLVisitableModel node : this.compositePageNodes) {
                    node.accept(graphQLModelVisitor);
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable unchanged. Since the method never
        // returns, clone's catch block ends in a throw and needs no return value.
        throw (T) thrown;
    }
}
