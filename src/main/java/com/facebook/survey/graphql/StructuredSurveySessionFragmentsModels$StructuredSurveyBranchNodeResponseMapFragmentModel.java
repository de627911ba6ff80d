/*
 * Immutable model holding two integer lists, answer option values and destination indices, which
 * the generated classes named in the annotations read from and write to JSON. The same data
 * crosses Android Parcels through writeToParcel and the parcel constructor, and both must handle
 * the two lists in one order. An object built from a builder always holds non-null lists. accept
 * hands only this object to the visitor, because neither list holds visitable models.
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

@JsonDeserialize(using = StructuredSurveySessionFragmentsModels_StructuredSurveyBranchNodeResponseMapFragmentModelDeserializer.class)
@JsonSerialize(using = StructuredSurveySessionFragmentsModels_StructuredSurveyBranchNodeResponseMapFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class StructuredSurveySessionFragmentsModels$StructuredSurveyBranchNodeResponseMapFragmentModel implements StructuredSurveySessionFragmentsInterfaces$StructuredSurveyBranchNodeResponseMapFragment, Cloneable {

    /**
     * Creator that Android calls to rebuild this model from a Parcel; it reaches the
     * package-private two-argument constructor below.
     */
    public static final Parcelable.Creator<StructuredSurveySessionFragmentsModels$StructuredSurveyBranchNodeResponseMapFragmentModel> CREATOR = new StructuredSurveySessionFragmentsModels$StructuredSurveyBranchNodeResponseMapFragmentModel$1();

    public int state = 0;

    @Nullable
    @JsonProperty("answer_option_values")
    final ImmutableList<Integer> answerOptionValues;

    @Nullable
    @JsonProperty("destination_indices")
    final ImmutableList<Integer> destinationIndices;

    /**
     * The byte argument is ignored. It only gives the creator class in this package a constructor
     * it may call, while the one-argument parcel constructor stays private.
     */
    StructuredSurveySessionFragmentsModels$StructuredSurveyBranchNodeResponseMapFragmentModel(Parcel parcel, byte b) {
        this(parcel);
    }

    private StructuredSurveySessionFragmentsModels$StructuredSurveyBranchNodeResponseMapFragmentModel() {
        // Delegates to an empty builder, so both lists come out as empty lists rather than null.
        this(new StructuredSurveySessionFragmentsModels$StructuredSurveyBranchNodeResponseMapFragmentModel$Builder());
    }

    private StructuredSurveySessionFragmentsModels$StructuredSurveyBranchNodeResponseMapFragmentModel(Parcel parcel) {
        // Reads must follow the write order in writeToParcel, answer option values first and
        // destination indices second. Swapping either side would silently exchange the two lists.
        this.answerOptionValues = ImmutableListHelper.toImmutableList(parcel.readArrayList(Integer.class.getClassLoader()));
        this.destinationIndices = ImmutableListHelper.toImmutableList(parcel.readArrayList(Integer.class.getClassLoader()));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // writeList writes the element count and then each element. For answer values [2, 5] and
        // destination indices [1, 4], the parcel holds 2, 2, 5, then 2, 1, 4, and the parcel
        // constructor reads it back in that order.
        parcel.writeList(this.answerOptionValues);
        parcel.writeList(this.destinationIndices);
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares both list instances with this
            // object. Because the class implements Cloneable, the catch branch only passes on
            // whatever the call raises.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private StructuredSurveySessionFragmentsModels$StructuredSurveyBranchNodeResponseMapFragmentModel(StructuredSurveySessionFragmentsModels$StructuredSurveyBranchNodeResponseMapFragmentModel$Builder builder) {
        // A null builder list becomes an empty immutable list. For example, a builder with
        // answerOptionValues left null and destinationIndices set to [0, 3] yields [] and [0, 3].
        if (builder.answerOptionValues == null) {
            this.answerOptionValues = ImmutableList.of();
        } else {
            this.answerOptionValues = builder.answerOptionValues;
        }
        if (builder.destinationIndices == null) {
            this.destinationIndices = ImmutableList.of();
        } else {
            this.destinationIndices = builder.destinationIndices;
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        // Returns the static map held by the deserializer class, so every instance shares one map.
        return StructuredSurveySessionFragmentsModels_StructuredSurveyBranchNodeResponseMapFragmentModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        return 929;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        graphQLModelVisitor.visit(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown as it is, checked or not. The method
        // never returns normally; its return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
