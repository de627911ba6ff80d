/*
 * Immutable model of one response option, made of a string value and an optional text model. JSON
 * passes through the annotated generated classes, and Parcels carry the value first and the text
 * second. accept passes the visitor on into the text model only.
 */
package com.facebook.survey.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = StructuredSurveySessionFragmentsModels_StructuredSurveyResponseOptionFragmentModelDeserializer.class)
@JsonSerialize(using = StructuredSurveySessionFragmentsModels_StructuredSurveyResponseOptionFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel implements StructuredSurveySessionFragmentsInterfaces$StructuredSurveyResponseOptionFragment, Cloneable {

    /**
     * Creator that Android calls to rebuild an option from a Parcel, through the package-private
     * two-argument constructor.
     */
    public static final Parcelable.Creator<StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel> CREATOR = new StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel$1();

    public int state = 0;

    @Nullable
    @JsonProperty("option_text")
    final CommonGraphQL2Models.DefaultTextWithEntitiesLongFieldsModel optionText;

    @Nullable
    @JsonProperty("option_value")
    final String optionValue;

    /**
     * The byte is ignored; it only gives the creator class a constructor it can reach.
     */
    StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel(Parcel parcel, byte b) {
        this(parcel);
    }

    private StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel() {
        // An empty builder leaves both fields null; this model has no lists to default.
        this(new StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel$Builder());
    }

    private StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel(Parcel parcel) {
        // Reads follow writeToParcel: the value string first, then the text model with that
        // model's own class loader.
        this.optionValue = parcel.readString();
        this.optionText = parcel.readParcelable(CommonGraphQL2Models.DefaultTextWithEntitiesLongFieldsModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.optionValue);
        // flags are passed on to the text model. A null text is written as a null marker and reads
        // back as null.
        parcel.writeParcelable(this.optionText, flags);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone shares the same text model.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel(StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel$Builder builder) {
        // Both fields are copied as they are, so a builder with only optionValue set yields a null
        // optionText.
        this.optionValue = builder.optionValue;
        this.optionText = builder.optionText;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        // Returns the deserializer's static map, shared by every option instance.
        return StructuredSurveySessionFragmentsModels_StructuredSurveyResponseOptionFragmentModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        return 936;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The text model is visited only when visit(this) returns true and a text is present. The
        // value string is never visited.
        if (graphQLModelVisitor.visit(this) && this.optionText != null) {
            this.optionText.accept(graphQLModelVisitor);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Lets the original throwable pass through unchanged by means of an erased cast.
        throw (T) thrown;
    }
}
