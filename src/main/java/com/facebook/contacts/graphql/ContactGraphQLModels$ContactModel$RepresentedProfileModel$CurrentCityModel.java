/*
 * Holds a current city's nullable name in an immutable model built from a Builder, a Parcel or
 * JSON through the annotated serializer classes. The name is its only data, and for visitors it is
 * a leaf: accept reports this node and never descends further.
 */
package com.facebook.contacts.graphql;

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

@JsonDeserialize(using = ContactGraphQLModels_ContactModel_RepresentedProfileModel_CurrentCityModelDeserializer.class)
@JsonSerialize(using = ContactGraphQLModels_ContactModel_RepresentedProfileModel_CurrentCityModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ContactGraphQLModels$ContactModel$RepresentedProfileModel$CurrentCityModel
        implements ContactGraphQLInterfaces$Contact$RepresentedProfile$CurrentCity, Cloneable {
    /**
     * Android uses this to rebuild instances from a Parcel, so it must keep this exact name and
     * stay public and static.
     */
    public static final Parcelable.Creator<ContactGraphQLModels$ContactModel$RepresentedProfileModel$CurrentCityModel> CREATOR = new ContactGraphQLModels$ContactModel$RepresentedProfileModel$CurrentCityModel$1();
    public int flags = 0;
    @JsonProperty("name")
    @Nullable
    final String name;

    public final int getGraphQLType() {
        return 620;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        // Every instance returns the same static field-name map held by the deserializer class.
        return ContactGraphQLModels_ContactModel_RepresentedProfileModel_CurrentCityModelDeserializer.fieldNameToJsonFieldMap;
    }

    @Override
    @Nullable
    public final String getName() {
        return this.name;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // With no nested models, the visitor's result has nothing to gate.
        graphQLModelVisitor.visit(this);
    }

    private ContactGraphQLModels$ContactModel$RepresentedProfileModel$CurrentCityModel(ContactGraphQLModels$ContactModel$RepresentedProfileModel$CurrentCityModel$Builder builder) {
        this.name = builder.name;
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone refers to the same name string.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    ContactGraphQLModels$ContactModel$RepresentedProfileModel$CurrentCityModel(Parcel parcel, byte ignored) {
        this(parcel);
    }

    private ContactGraphQLModels$ContactModel$RepresentedProfileModel$CurrentCityModel() {
        // Gives a no-argument path that takes the name from a freshly created Builder.
        this(new ContactGraphQLModels$ContactModel$RepresentedProfileModel$CurrentCityModel$Builder());
    }

    private ContactGraphQLModels$ContactModel$RepresentedProfileModel$CurrentCityModel(Parcel parcel) {
        // Mirrors writeToParcel's single writeString, and a null name comes back as null.
        this.name = parcel.readString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
    }

    @Override
    public final int describeContents() {
        // Zero means the parcel content is not flagged as holding file descriptors.
        return 0;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at run time, so whatever clone caught is thrown again unchanged
        // without a throws clause.
        throw (T) thrown;
    }
}
