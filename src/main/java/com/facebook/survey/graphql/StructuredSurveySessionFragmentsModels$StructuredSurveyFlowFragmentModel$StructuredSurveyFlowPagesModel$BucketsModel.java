/*
 * Immutable model of one bucket, which holds a list of survey question models. The generated
 * classes in the annotations move the list through JSON, and writeList with readArrayList moves it
 * through Parcels using the question model's class loader. A bucket made through its builder
 * always has a non-null list. accept passes the visitor into each question only when the visitor
 * asks to descend.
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

@JsonDeserialize(using = StructuredSurveySessionFragmentsModels_StructuredSurveyFlowFragmentModel_StructuredSurveyFlowPagesModel_BucketsModelDeserializer.class)
@JsonSerialize(using = StructuredSurveySessionFragmentsModels_StructuredSurveyFlowFragmentModel_StructuredSurveyFlowPagesModel_BucketsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel$StructuredSurveyFlowPagesModel$BucketsModel implements StructuredSurveySessionFragmentsInterfaces$StructuredSurveyFlowFragment$StructuredSurveyFlowPages$Buckets, Cloneable {

    /**
     * Creator that Android uses to rebuild a bucket from a Parcel, through the package-private
     * two-argument constructor.
     */
    public static final Parcelable.Creator<StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel$StructuredSurveyFlowPagesModel$BucketsModel> CREATOR = new StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel$StructuredSurveyFlowPagesModel$BucketsModel$1();

    public int state = 0;

    @Nullable
    @JsonProperty("questions")
    final ImmutableList<StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel> questions;

    /**
     * The byte is ignored; it exists only so the creator class can reach this constructor while
     * the parcel constructor stays private.
     */
    StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel$StructuredSurveyFlowPagesModel$BucketsModel(Parcel parcel, byte b) {
        this(parcel);
    }

    private StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel$StructuredSurveyFlowPagesModel$BucketsModel() {
        // An empty builder leaves questions null, which the builder constructor turns into an
        // empty list.
        this(new StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel$StructuredSurveyFlowPagesModel$BucketsModel$Builder());
    }

    private StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel$StructuredSurveyFlowPagesModel$BucketsModel(Parcel parcel) {
        // The question model's class loader lets the Parcel find the creator for each question
        // that writeList wrote.
        this.questions = ImmutableListHelper.toImmutableList(parcel.readArrayList(StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel.class.getClassLoader()));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes the count and then each question as a parcelable value. Two questions, for
        // example, give a count of 2 followed by both questions in list order, which readArrayList
        // reads back in the same order.
        parcel.writeList(this.questions);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone and this bucket share one questions list.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel$StructuredSurveyFlowPagesModel$BucketsModel(StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel$StructuredSurveyFlowPagesModel$BucketsModel$Builder builder) {
        // A null builder list becomes an empty list, so code using a builder-made bucket can
        // iterate questions without a null check.
        if (builder.questions == null) {
            this.questions = ImmutableList.of();
        } else {
            this.questions = builder.questions;
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        // Returns the deserializer's static map, shared by every bucket instance.
        return StructuredSurveySessionFragmentsModels_StructuredSurveyFlowFragmentModel_StructuredSurveyFlowPagesModel_BucketsModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        return 932;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Questions are visited in list order, and only after visit(this) returns true. The null
        // check covers a list that did not come through the builder constructor.
        if (graphQLModelVisitor.visit(this) && this.questions != null) {
            for (GraphQLVisitableModel question : this.questions) {
                question.accept(graphQLModelVisitor);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast throws the original throwable as is. The declared RuntimeException
        // return is never produced; it only lets clone write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
