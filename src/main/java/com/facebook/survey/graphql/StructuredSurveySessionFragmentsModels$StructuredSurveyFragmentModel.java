/*
 * Immutable model of a survey with an id, a name and an optional survey flow. It moves through
 * JSON by way of the annotated generated classes and through Parcels in the order id, name, flow.
 * getPrimaryKey exposes the id, and accept passes the visitor on into the flow.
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

@JsonDeserialize(using = StructuredSurveySessionFragmentsModels_StructuredSurveyFragmentModelDeserializer.class)
@JsonSerialize(using = StructuredSurveySessionFragmentsModels_StructuredSurveyFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class StructuredSurveySessionFragmentsModels$StructuredSurveyFragmentModel implements StructuredSurveySessionFragmentsInterfaces$StructuredSurveyFragment, Cloneable {

    /**
     * Creator that Android calls to rebuild this model from a Parcel, through the package-private
     * two-argument constructor.
     */
    public static final Parcelable.Creator<StructuredSurveySessionFragmentsModels$StructuredSurveyFragmentModel> CREATOR = new StructuredSurveySessionFragmentsModels$StructuredSurveyFragmentModel$1();

    public int state = 0;

    @Nullable
    @JsonProperty("id")
    final String id;

    @Nullable
    @JsonProperty("name")
    final String name;

    @Nullable
    @JsonProperty("survey_flow")
    final StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel surveyFlow;

    /**
     * The byte is ignored; it gives the creator access while the parcel constructor stays private.
     */
    StructuredSurveySessionFragmentsModels$StructuredSurveyFragmentModel(Parcel parcel, byte b) {
        this(parcel);
    }

    private StructuredSurveySessionFragmentsModels$StructuredSurveyFragmentModel() {
        // An empty builder leaves the id, name and flow all null.
        this(new StructuredSurveySessionFragmentsModels$StructuredSurveyFragmentModel$Builder());
    }

    private StructuredSurveySessionFragmentsModels$StructuredSurveyFragmentModel(Parcel parcel) {
        // Reads id, name, then flow. The session's survey model stores the same fields in a
        // different parcel order, so neither model can read the other's parcel.
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.surveyFlow = parcel.readParcelable(StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        // A null flow is written as a null marker and comes back as null from readParcelable.
        parcel.writeParcelable(this.surveyFlow, flags);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone shares the same flow object.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private StructuredSurveySessionFragmentsModels$StructuredSurveyFragmentModel(StructuredSurveySessionFragmentsModels$StructuredSurveyFragmentModel$Builder builder) {
        this.id = builder.id;
        this.name = builder.name;
        this.surveyFlow = builder.surveyFlow;
    }

    @Override
    @Nullable
    public final String getPrimaryKey() {
        // Returns the raw id field, null when the survey had no id.
        return this.id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return StructuredSurveySessionFragmentsModels_StructuredSurveyFragmentModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        // The session's survey model returns this same code.
        return 928;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The flow, and through it the whole page, bucket, question and control node tree, is
        // visited only when visit(this) returns true and a flow is present.
        if (graphQLModelVisitor.visit(this) && this.surveyFlow != null) {
            this.surveyFlow.accept(graphQLModelVisitor);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets any throwable pass through unchanged without a throws clause.
        throw (T) thrown;
    }
}
