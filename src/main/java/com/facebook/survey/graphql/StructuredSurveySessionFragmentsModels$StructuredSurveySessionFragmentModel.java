/*
 * Immutable root model of a survey session: an intro text, a session blob string and the survey.
 * JSON passes through the annotated generated classes, and Parcels carry intro text, blob, then
 * survey. Calling accept here can reach the whole tree: the session, its survey, the flow, the
 * control nodes, the pages, the buckets, the questions and their options and texts.
 */
package com.facebook.survey.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = StructuredSurveySessionFragmentsModels_StructuredSurveySessionFragmentModelDeserializer.class)
@JsonSerialize(using = StructuredSurveySessionFragmentsModels_StructuredSurveySessionFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel implements StructuredSurveySessionFragmentsInterfaces$StructuredSurveySessionFragment, Cloneable {

    /**
     * Creator that Android calls to rebuild a session from a Parcel, through the package-private
     * two-argument constructor.
     */
    public static final Parcelable.Creator<StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel> CREATOR = new StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$1();

    public int state = 0;

    @Nullable
    @JsonProperty("intro_text")
    final String introText;

    @Nullable
    @JsonProperty("session_blob")
    final String sessionBlob;

    @Nullable
    @JsonProperty("survey")
    final StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel survey;

    /**
     * The byte is ignored; it only lets the creator class reach the private parcel constructor.
     */
    StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel(Parcel parcel, byte b) {
        this(parcel);
    }

    private StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel() {
        // An empty builder leaves all three fields null; the session has no lists to default.
        this(new StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$Builder());
    }

    private StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel(Parcel parcel) {
        // Both strings come first and the survey last, matching writeToParcel. Swapping the two
        // string reads would not fail and would exchange intro text and blob silently.
        this.introText = parcel.readString();
        this.sessionBlob = parcel.readString();
        this.survey = parcel.readParcelable(StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.introText);
        parcel.writeString(this.sessionBlob);
        // flags are passed down, so the survey and every model below it are written with the same
        // flags.
        parcel.writeParcelable(this.survey, flags);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone shares the same survey object and, through it, the whole
            // tree.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel(StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$Builder builder) {
        // All three fields are copied as they are, nulls included.
        this.introText = builder.introText;
        this.sessionBlob = builder.sessionBlob;
        this.survey = builder.survey;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        // Returns the deserializer's static map, shared by every session instance.
        return StructuredSurveySessionFragmentsModels_StructuredSurveySessionFragmentModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        return 937;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The survey is visited only when visit(this) returns true and a survey is present. The
        // two strings are never visited.
        if (graphQLModelVisitor.visit(this) && this.survey != null) {
            this.survey.accept(graphQLModelVisitor);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast throws the original throwable unchanged, so clone needs no throws
        // clause.
        throw (T) thrown;
    }
}
