/*
 * Immutable model of the survey held by a session: an id, a name and an optional survey flow. It
 * implements both the standalone survey fragment interface and the session survey interface. JSON
 * passes through the annotated generated classes, and Parcels carry id, flow, then name. accept
 * passes the visitor on into the flow and its whole tree.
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

@JsonDeserialize(using = StructuredSurveySessionFragmentsModels_StructuredSurveySessionFragmentModel_SurveyModelDeserializer.class)
@JsonSerialize(using = StructuredSurveySessionFragmentsModels_StructuredSurveySessionFragmentModel_SurveyModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel implements StructuredSurveySessionFragmentsInterfaces$StructuredSurveyFragment, StructuredSurveySessionFragmentsInterfaces$StructuredSurveySessionFragment$Survey, Cloneable {

    /**
     * Creator that Android calls to rebuild this survey from a Parcel, through the package-private
     * two-argument constructor.
     */
    public static final Parcelable.Creator<StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel> CREATOR = new StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel$1();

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
     * The byte is ignored; it opens the private parcel constructor to the creator.
     */
    StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel(Parcel parcel, byte b) {
        this(parcel);
    }

    private StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel() {
        // An empty builder leaves the id, flow and name null.
        this(new StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel$Builder());
    }

    private StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel(Parcel parcel) {
        // Reads id, flow, then name, the order writeToParcel uses. The standalone survey fragment
        // model puts name before flow, so parcels of the two models are not interchangeable.
        this.id = parcel.readString();
        // The flow is read with the flow model's class loader; a flow written as null comes back
        // null.
        this.surveyFlow = parcel.readParcelable(StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel.class.getClassLoader());
        this.name = parcel.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        // flags are passed on, so the flow and every model inside it are written with the same
        // flags.
        parcel.writeParcelable(this.surveyFlow, flags);
        parcel.writeString(this.name);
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

    private StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel(StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel$Builder builder) {
        this.id = builder.id;
        this.surveyFlow = builder.surveyFlow;
        this.name = builder.name;
    }

    @Override
    @Nullable
    public final String getPrimaryKey() {
        // Returns the raw id, null when the survey had none.
        return this.id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return StructuredSurveySessionFragmentsModels_StructuredSurveySessionFragmentModel_SurveyModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        // The standalone survey fragment model returns this same code.
        return 928;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The flow is visited only when visit(this) returns true and a flow is present; id and
        // name are never visited.
        if (graphQLModelVisitor.visit(this) && this.surveyFlow != null) {
            this.surveyFlow.accept(graphQLModelVisitor);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable without a throws clause; the method
        // never returns.
        throw (T) thrown;
    }
}
