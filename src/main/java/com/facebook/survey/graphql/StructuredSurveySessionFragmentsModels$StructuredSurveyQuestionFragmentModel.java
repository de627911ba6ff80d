/*
 * Immutable model of one survey question. It holds an id, a write-in flag, a question class, body
 * and message text models, a list of response options and a list of subquestion label text models.
 * JSON passes through the annotated generated classes. Parcels pass through writeToParcel and the
 * parcel constructor, which use a one-byte encoding for the flag and Java serialization for the
 * question class. accept leads the visitor into the text models and both lists. getPrimaryKey
 * exposes the id.
 */
package com.facebook.survey.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLStructuredSurveyQuestionType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = StructuredSurveySessionFragmentsModels_StructuredSurveyQuestionFragmentModelDeserializer.class)
@JsonSerialize(using = StructuredSurveySessionFragmentsModels_StructuredSurveyQuestionFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel implements StructuredSurveySessionFragmentsInterfaces$StructuredSurveyQuestionFragment, Cloneable {

    /**
     * Creator that Android calls to rebuild a question from a Parcel, through the package-private
     * two-argument constructor.
     */
    public static final Parcelable.Creator<StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel> CREATOR = new StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel$1();

    public int state = 0;

    /**
     * A primitive boolean, so an empty builder gives false. In a Parcel it is stored as a single
     * byte.
     */
    @JsonProperty("allow_write_in_response")
    final boolean allowWriteInResponse;

    @Nullable
    @JsonProperty("body")
    final CommonGraphQL2Models.DefaultTextWithEntitiesLongFieldsModel body;

    @Nullable
    @JsonProperty("id")
    final String id;

    @Nullable
    @JsonProperty("message")
    final CommonGraphQL2Models.DefaultTextWithEntitiesLongFieldsModel message;

    @Nullable
    @JsonProperty("question_class")
    final GraphQLStructuredSurveyQuestionType questionClass;

    @Nullable
    @JsonProperty("response_options")
    final ImmutableList<StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel> responseOptions;

    @Nullable
    @JsonProperty("subquestion_labels")
    final ImmutableList<CommonGraphQL2Models.DefaultTextWithEntitiesLongFieldsModel> subquestionLabels;

    StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel(Parcel parcel, byte b) {
        // The byte is ignored; it only lets the creator reach the private parcel constructor.
        this(parcel);
    }

    private StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel() {
        // An empty builder gives false for the flag, null for the id, class and text models, and
        // empty lists.
        this(new StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel$Builder());
    }

    private StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel(Parcel parcel) {
        // Read order must match writeToParcel: id, flag, question class, body, message, options,
        // then labels. Body and message share one type, so swapping them would not fail and would
        // exchange the texts silently.
        this.id = parcel.readString();
        // Only byte 1 reads as true. writeToParcel writes 1 for true and 0 for false, so any other
        // byte would read as false.
        this.allowWriteInResponse = parcel.readByte() == 1;
        // The cast throws ClassCastException if the value at this position is some other
        // serializable type, which happens when reads and writes fall out of order.
        this.questionClass = (GraphQLStructuredSurveyQuestionType) parcel.readSerializable();
        this.body = parcel.readParcelable(CommonGraphQL2Models.DefaultTextWithEntitiesLongFieldsModel.class.getClassLoader());
        this.message = parcel.readParcelable(CommonGraphQL2Models.DefaultTextWithEntitiesLongFieldsModel.class.getClassLoader());
        // Option and label lists are read with their own model class loaders, matching the two
        // writeList calls.
        this.responseOptions = ImmutableListHelper.toImmutableList(parcel.readArrayList(StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel.class.getClassLoader()));
        this.subquestionLabels = ImmutableListHelper.toImmutableList(parcel.readArrayList(CommonGraphQL2Models.DefaultTextWithEntitiesLongFieldsModel.class.getClassLoader()));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        // true becomes byte 1 and false becomes byte 0, the exact values the parcel constructor
        // tests for.
        parcel.writeByte(this.allowWriteInResponse ? (byte) 1 : 0);
        parcel.writeSerializable(this.questionClass);
        parcel.writeParcelable(this.body, flags);
        parcel.writeParcelable(this.message, flags);
        // Each list is written as a count followed by its elements, so a question with three
        // options and no labels writes 3 and the three options, then 0.
        parcel.writeList(this.responseOptions);
        parcel.writeList(this.subquestionLabels);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone shares the text models, the lists and the question class
            // value.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel(StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel$Builder builder) {
        this.id = builder.id;
        this.allowWriteInResponse = builder.allowWriteInResponse;
        this.questionClass = builder.questionClass;
        this.body = builder.body;
        this.message = builder.message;
        // Only the two lists get empty defaults. id, questionClass, body and message keep any null
        // from the builder.
        if (builder.responseOptions == null) {
            this.responseOptions = ImmutableList.of();
        } else {
            this.responseOptions = builder.responseOptions;
        }
        if (builder.subquestionLabels == null) {
            this.subquestionLabels = ImmutableList.of();
        } else {
            this.subquestionLabels = builder.subquestionLabels;
        }
    }

    @Override
    @Nullable
    public final String getPrimaryKey() {
        // Returns the raw id, null when the question had none.
        return this.id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        // Returns the deserializer's static map, shared by every question instance.
        return StructuredSurveySessionFragmentsModels_StructuredSurveyQuestionFragmentModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        return 934;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Nothing below the question is visited if visit returns false. Otherwise body, message,
        // each response option and each subquestion label are visited in that order; id and
        // questionClass are never visited.
        if (graphQLModelVisitor.visit(this)) {
            if (this.body != null) {
                this.body.accept(graphQLModelVisitor);
            }
            if (this.message != null) {
                this.message.accept(graphQLModelVisitor);
            }
            // Only the builder constructor guarantees non-null lists, so both loops keep their
            // null checks.
            if (this.responseOptions != null) {
                for (GraphQLVisitableModel option : this.responseOptions) {
                    option.accept(graphQLModelVisitor);
                }
            }
            if (this.subquestionLabels != null) {
                for (GraphQLVisitableModel label : this.subquestionLabels) {
                    label.accept(graphQLModelVisitor);
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast throws the original throwable unchanged; the declared return is never
        // reached.
        throw (T) thrown;
    }
}
