/*
 * Immutable phone-number model with two nullable strings that moves three ways: through JSON with
 * the registered deserializer and serializer, through Android parcels with CREATOR, and to
 * visitors through accept. The parcel order, display number first and universal number second,
 * must stay the same in writeToParcel and createFromParcel.
 */
package com.facebook.contacts.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import javax.annotation.Nullable;

/**
 * The number of a contact's phone entry, as shown and in its international form. The code names
 * no more of its fields.
 */
@JsonDeserialize(using = ContactGraphQLModels_PhoneNumberFieldsModelDeserializer.class)
@JsonSerialize(using = ContactGraphQLModels_PhoneNumberFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ContactGraphQLModels$PhoneNumberFieldsModel implements ContactGraphQLInterfaces$PhoneNumberFields {
    public static final Parcelable.Creator<ContactGraphQLModels$PhoneNumberFieldsModel> CREATOR = new Parcelable.Creator<ContactGraphQLModels$PhoneNumberFieldsModel>() {
        @Override
        public ContactGraphQLModels$PhoneNumberFieldsModel createFromParcel(Parcel parcel) {
            // Reads in the same order writeToParcel writes. Swapping the two reads would swap the
            // fields with no error.
            return new ContactGraphQLModels$PhoneNumberFieldsModel(parcel.readString(), parcel.readString());
        }

        @Override
        public ContactGraphQLModels$PhoneNumberFieldsModel[] newArray(int size) {
            return new ContactGraphQLModels$PhoneNumberFieldsModel[size];
        }
    };
    /**
     * These JSON keys must match the ones the deserializer maps to these field names.
     */
    @JsonProperty("display_number")
    @Nullable
    final String displayNumber;
    @JsonProperty("universal_number")
    @Nullable
    final String universalNumber;

    /**
     * Used for JSON: starts with both fields null, and the deserializer then fills them through
     * their reflected Field objects.
     */
    private ContactGraphQLModels$PhoneNumberFieldsModel() {
        this(null, null);
    }

    private ContactGraphQLModels$PhoneNumberFieldsModel(@Nullable String displayNumber, @Nullable String universalNumber) {
        this.displayNumber = displayNumber;
        this.universalNumber = universalNumber;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        graphQLModelVisitor.visit(this);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.displayNumber);
        parcel.writeString(this.universalNumber);
    }

    @Override
    public final int describeContents() {
        // Zero, because the parcel holds only strings and no file descriptors.
        return 0;
    }
}
