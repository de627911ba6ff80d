/*
 * Holds a phone entry's verified flag and an optional primary field model as an immutable model
 * built from a Builder, a Parcel or JSON. Calling accept starts a visit here and passes the
 * visitor down to the primary field model, which in turn passes it to its phone model, so one call
 * can walk the whole phone entry.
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

@JsonDeserialize(using = ContactGraphQLModels_ContactModel_PhoneEntriesModelDeserializer.class)
@JsonSerialize(using = ContactGraphQLModels_ContactModel_PhoneEntriesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ContactGraphQLModels$ContactModel$PhoneEntriesModel
        implements ContactGraphQLInterfaces$Contact$PhoneEntries, Cloneable {
    public static final Parcelable.Creator<ContactGraphQLModels$ContactModel$PhoneEntriesModel> CREATOR = new ContactGraphQLModels$ContactModel$PhoneEntriesModel$1();
    public int flags = 0;
    /**
     * As a primitive this is never null, and in a parcel it is carried as a single byte.
     */
    @JsonProperty("is_verified")
    final boolean isVerified;
    @JsonProperty("primary_field")
    @Nullable
    final ContactGraphQLModels$ContactModel$PhoneEntriesModel$PrimaryFieldModel primaryField;

    public final int getGraphQLType() {
        return 133;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return ContactGraphQLModels_ContactModel_PhoneEntriesModelDeserializer.fieldNameToJsonFieldMap;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // This node is visited first, and the walk goes one level deeper only if the visitor
        // returns true and a primary field exists.
        if (graphQLModelVisitor.visit(this) && getPrimaryFieldModel() != null) {
            getPrimaryFieldModel().accept(graphQLModelVisitor);
        }
    }

    @Override
    public final boolean isVerified() {
        return this.isVerified;
    }

    @Nullable
    private ContactGraphQLModels$ContactModel$PhoneEntriesModel$PrimaryFieldModel getPrimaryFieldModel() {
        return this.primaryField;
    }

    private ContactGraphQLModels$ContactModel$PhoneEntriesModel(ContactGraphQLModels$ContactModel$PhoneEntriesModel$Builder builder) {
        this.isVerified = builder.isVerified;
        this.primaryField = builder.primaryField;
    }

    @Override
    public final Object clone() {
        try {
            // The shallow copy shares the same primary field model instance with the original.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    ContactGraphQLModels$ContactModel$PhoneEntriesModel(Parcel parcel, byte ignored) {
        this(parcel);
    }

    private ContactGraphQLModels$ContactModel$PhoneEntriesModel() {
        // Gives a no-argument path that takes every field from a freshly created Builder.
        this(new ContactGraphQLModels$ContactModel$PhoneEntriesModel$Builder());
    }

    @Override
    @Nullable
    public final ContactGraphQLInterfaces$Contact$PhoneEntries$PrimaryField getPrimaryField() {
        return getPrimaryFieldModel();
    }

    private ContactGraphQLModels$ContactModel$PhoneEntriesModel(Parcel parcel) {
        // Only a byte equal to 1 reads as true. writeToParcel writes 1 or 0, so a verified entry
        // writes 1 and reads back true, while any other byte would read as false.
        this.isVerified = parcel.readByte() == 1;
        this.primaryField = parcel.readParcelable(ContactGraphQLModels$ContactModel$PhoneEntriesModel$PrimaryFieldModel.class.getClassLoader());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByte((byte) (this.isVerified ? 1 : 0));
        // This must stay after the boolean byte to match the read order in the Parcel constructor.
        parcel.writeParcelable(this.primaryField, flags);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
