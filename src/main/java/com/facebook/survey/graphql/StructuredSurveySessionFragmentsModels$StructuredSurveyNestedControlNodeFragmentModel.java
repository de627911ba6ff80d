/*
 * Immutable model of a control node that sits inside another control node. It holds two int page
 * indices, several strings, a list of integer page indices and an optional branch response map,
 * but no nested nodes of its own. JSON goes through the generated classes named in the
 * annotations, and Parcels go through writeToParcel and the parcel constructor in one shared
 * order. accept can pass the visitor on only to the response map, so visiting stops at this level.
 */
package com.facebook.survey.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = StructuredSurveySessionFragmentsModels_StructuredSurveyNestedControlNodeFragmentModelDeserializer.class)
@JsonSerialize(using = StructuredSurveySessionFragmentsModels_StructuredSurveyNestedControlNodeFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel implements StructuredSurveySessionFragmentsInterfaces$StructuredSurveyNestedControlNodeFragment, Cloneable {

    /**
     * Creator that Android calls to rebuild this model from a Parcel, through the package-private
     * two-argument constructor.
     */
    public static final Parcelable.Creator<StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel> CREATOR = new StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel$1();

    public int state = 0;

    /**
     * A primitive int, so an empty builder leaves this at 0.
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
     * The byte is ignored; this constructor only opens the private parcel constructor to the
     * creator class.
     */
    StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel(Parcel parcel, byte b) {
        this(parcel);
    }

    private StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel() {
        // An empty builder gives 0 for both ints, an empty index list and null for the strings and
        // the response map.
        this(new StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel$Builder());
    }

    private StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel(Parcel parcel) {
        // Reads must follow writeToParcel exactly. Here branchSubquestionIndex comes before
        // directNextPageIndex, the opposite of the top-level control node model, so the two
        // models' parcels cannot stand in for each other.
        this.branchDefaultPageIndex = parcel.readInt();
        this.branchQuestionId = parcel.readString();
        this.branchSubquestionIndex = parcel.readString();
        this.directNextPageIndex = parcel.readString();
        this.randomNextPageIndices = ImmutableListHelper.toImmutableList(parcel.readArrayList(Integer.class.getClassLoader()));
        this.qeNextPageIndex = parcel.readInt();
        this.nodeType = parcel.readString();
        // A response map written as null reads back as null.
        this.branchResponseMap = parcel.readParcelable(StructuredSurveySessionFragmentsModels$StructuredSurveyBranchNodeResponseMapFragmentModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes eight values in the order the parcel constructor reads them: an int, three
        // strings, the index list, an int, a string, then the response map. Any new field must
        // take the same position on both sides.
        parcel.writeInt(this.branchDefaultPageIndex);
        parcel.writeString(this.branchQuestionId);
        parcel.writeString(this.branchSubquestionIndex);
        parcel.writeString(this.directNextPageIndex);
        parcel.writeList(this.randomNextPageIndices);
        parcel.writeInt(this.qeNextPageIndex);
        parcel.writeString(this.nodeType);
        // flags are passed on, so the response map is written with this node's flags.
        parcel.writeParcelable(this.branchResponseMap, flags);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone shares the index list and the response map.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel(StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel$Builder builder) {
        this.branchDefaultPageIndex = builder.branchDefaultPageIndex;
        this.branchQuestionId = builder.branchQuestionId;
        this.branchSubquestionIndex = builder.branchSubquestionIndex;
        this.directNextPageIndex = builder.directNextPageIndex;
        // Only the index list gets an empty default; every other reference field keeps the
        // builder's null.
        if (builder.randomNextPageIndices == null) {
            this.randomNextPageIndices = ImmutableList.of();
        } else {
            this.randomNextPageIndices = builder.randomNextPageIndices;
        }
        this.qeNextPageIndex = builder.qeNextPageIndex;
        this.nodeType = builder.nodeType;
        this.branchResponseMap = builder.branchResponseMap;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        // Returns the nested deserializer's own static map, not the one used by the top-level
        // control node model.
        return StructuredSurveySessionFragmentsModels_StructuredSurveyNestedControlNodeFragmentModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        // The same code the top-level control node model returns, so this value alone does not
        // tell the two apart.
        return 930;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The response map is visited only when visit(this) returns true and a map is present. The
        // integer list is not visited, since it holds no models.
        if (graphQLModelVisitor.visit(this) && this.branchResponseMap != null) {
            this.branchResponseMap.accept(graphQLModelVisitor);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable unchanged; the method never returns
        // normally.
        throw (T) thrown;
    }
}
