/*
 * Holds one phone entry as an immutable model: a nullable object type, id, label and nested
 * phone-number model. Values come in through the Builder, the Parcel constructor or JSON, and go
 * out through the getters, writeToParcel and the serializer, with the id also serving as the
 * primary key. A visitor passed to accept sees this entry first and then, if it asks to continue,
 * the nested phone model, whose own accept carries the walk further.
 */
package com.facebook.contacts.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = ContactGraphQLModels_ContactModel_PhoneEntriesModel_PrimaryFieldModelDeserializer.class)
@JsonSerialize(using = ContactGraphQLModels_ContactModel_PhoneEntriesModel_PrimaryFieldModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ContactGraphQLModels$ContactModel$PhoneEntriesModel$PrimaryFieldModel
        implements ContactGraphQLInterfaces$Contact$PhoneEntries$PrimaryField, Cloneable {
    /**
     * Android uses this to recreate instances from a Parcel, so the field must stay public, static
     * and named CREATOR.
     */
    public static final Parcelable.Creator<ContactGraphQLModels$ContactModel$PhoneEntriesModel$PrimaryFieldModel> CREATOR = new ContactGraphQLModels$ContactModel$PhoneEntriesModel$PrimaryFieldModel$1();
    public int flags = 0;
    @JsonProperty("__type__")
    @Nullable
    final GraphQLObjectType graphqlObjectType;
    @JsonProperty("id")
    @Nullable
    final String id;
    @JsonProperty("label")
    @Nullable
    final String label;
    @JsonProperty("phone")
    @Nullable
    final ContactGraphQLModels$PhoneNumberFieldsModel phone;

    @Override
    public final int getGraphQLType() {
        return 134;
    }

    @Nullable
    public final String getPrimaryKey() {
        // Returns the same value as getId, so an entry without an id has no primary key.
        return this.id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return ContactGraphQLModels_ContactModel_PhoneEntriesModel_PrimaryFieldModelDeserializer.fieldNameToJsonFieldMap;
    }

    @Override
    @Nullable
    public final ContactGraphQLInterfaces$PhoneNumberFields getPhone() {
        // Exposes the concrete nested model through the interface type, and returns null when no
        // phone model was set.
        return getPhoneModel();
    }

    @Nullable
    private ContactGraphQLModels$PhoneNumberFieldsModel getPhoneModel() {
        return this.phone;
    }

    @Override
    @Nullable
    public final String getId() {
        return this.id;
    }

    @Override
    @Nullable
    public final String getLabel() {
        return this.label;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Descends only when visit returns true and a phone model exists, so a visitor can skip
        // this subtree by returning false.
        if (graphQLModelVisitor.visit(this) && getPhoneModel() != null) {
            getPhoneModel().accept(graphQLModelVisitor);
        }
    }

    private ContactGraphQLModels$ContactModel$PhoneEntriesModel$PrimaryFieldModel(ContactGraphQLModels$ContactModel$PhoneEntriesModel$PrimaryFieldModel$Builder builder) {
        this.graphqlObjectType = builder.graphqlObjectType;
        this.id = builder.id;
        this.label = builder.label;
        this.phone = builder.phone;
    }

    @Override
    public final Object clone() {
        try {
            // The copy is shallow, so the clone shares the same nested phone model instance and
            // the same strings.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    ContactGraphQLModels$ContactModel$PhoneEntriesModel$PrimaryFieldModel(Parcel parcel, byte ignored) {
        this(parcel);
    }

    private ContactGraphQLModels$ContactModel$PhoneEntriesModel$PrimaryFieldModel() {
        this(new ContactGraphQLModels$ContactModel$PhoneEntriesModel$PrimaryFieldModel$Builder());
    }

    private ContactGraphQLModels$ContactModel$PhoneEntriesModel$PrimaryFieldModel(Parcel parcel) {
        // Field order must match writeToParcel exactly (type, id, label, phone), and
        // readParcelable returns null where writeParcelable was given null. Reordering either side
        // breaks parcels written by the other.
        this.graphqlObjectType = parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.id = parcel.readString();
        this.label = parcel.readString();
        this.phone = parcel.readParcelable(ContactGraphQLModels$PhoneNumberFieldsModel.class.getClassLoader());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.graphqlObjectType, flags);
        parcel.writeString(this.id);
        parcel.writeString(this.label);
        parcel.writeParcelable(this.phone, flags);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the caught throwable leaves clone exactly as it
        // was thrown.
        throw (T) thrown;
    }
}
