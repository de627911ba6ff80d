/*
 * Immutable model of one survey flow page, which holds a list of bucket models. The generated
 * classes in the annotations carry the list through JSON. writeList and readArrayList carry it
 * through Parcels, using the bucket model's class loader. A page made through its builder always
 * has a non-null list. accept hands the visitor to each bucket when it chooses to descend, and
 * each bucket passes it on to its questions.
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

@JsonDeserialize(using = StructuredSurveySessionFragmentsModels_StructuredSurveyFlowFragmentModel_StructuredSurveyFlowPagesModelDeserializer.class)
@JsonSerialize(using = StructuredSurveySessionFragmentsModels_StructuredSurveyFlowFragmentModel_StructuredSurveyFlowPagesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel$StructuredSurveyFlowPagesModel implements StructuredSurveySessionFragmentsInterfaces$StructuredSurveyFlowFragment$StructuredSurveyFlowPages, Cloneable {

    /**
     * Creator that Android calls to rebuild a page from a Parcel, through the package-private
     * two-argument constructor.
     */
    public static final Parcelable.Creator<StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel$StructuredSurveyFlowPagesModel> CREATOR = new StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel$StructuredSurveyFlowPagesModel$1();

    public int state = 0;

    @Nullable
    @JsonProperty("buckets")
    final ImmutableList<StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel$StructuredSurveyFlowPagesModel$BucketsModel> buckets;

    /**
     * The byte is ignored; it gives the creator class a constructor it may call while the parcel
     * constructor remains private.
     */
    StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel$StructuredSurveyFlowPagesModel(Parcel parcel, byte b) {
        this(parcel);
    }

    private StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel$StructuredSurveyFlowPagesModel() {
        // An empty builder leaves buckets null, which the builder constructor turns into an empty
        // list.
        this(new StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel$StructuredSurveyFlowPagesModel$Builder());
    }

    private StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel$StructuredSurveyFlowPagesModel(Parcel parcel) {
        // Uses the bucket model's class loader so each bucket written by writeList can be rebuilt
        // with its own creator.
        this.buckets = ImmutableListHelper.toImmutableList(parcel.readArrayList(StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel$StructuredSurveyFlowPagesModel$BucketsModel.class.getClassLoader()));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The only field written, so the parcel constructor's single read matches it. A page with
        // three buckets writes a count of 3, then each bucket in list order.
        parcel.writeList(this.buckets);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone and this page share the same bucket list and bucket objects.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel$StructuredSurveyFlowPagesModel(StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel$StructuredSurveyFlowPagesModel$Builder builder) {
        // A null builder list becomes an empty list, never null.
        if (builder.buckets == null) {
            this.buckets = ImmutableList.of();
        } else {
            this.buckets = builder.buckets;
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        // Returns the deserializer's static map, shared by every page instance.
        return StructuredSurveySessionFragmentsModels_StructuredSurveyFlowFragmentModel_StructuredSurveyFlowPagesModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        return 933;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Buckets are visited in list order, and only when visit(this) returns true. The null
        // check matters because only the builder constructor guarantees a non-null list.
        if (graphQLModelVisitor.visit(this) && this.buckets != null) {
            for (GraphQLVisitableModel bucket : this.buckets) {
                bucket.accept(graphQLModelVisitor);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Throws the original throwable unchanged through an erased cast; the method never
        // returns.
        throw (T) thrown;
    }
}
