/*
 * Holds one nullable text string in an immutable model that can be built from a Builder, written
 * to and rebuilt from an Android Parcel, mapped to and from JSON by the serializer and
 * deserializer classes named in its annotations, cloned, and passed to a visitor. The text field
 * is its only data, so the parcel layout is that single string.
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

@JsonDeserialize(using = ContactGraphQLModels_ContactModel_NameEntriesModel_PrimaryFieldModel_ValueModelDeserializer.class)
@JsonSerialize(using = ContactGraphQLModels_ContactModel_NameEntriesModel_PrimaryFieldModel_ValueModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ContactGraphQLModels$ContactModel$NameEntriesModel$PrimaryFieldModel$ValueModel
        implements ContactGraphQLInterfaces$Contact$NameEntries$PrimaryField$Value, Cloneable {
    /**
     * Android looks up this static field by name to recreate instances from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<ContactGraphQLModels$ContactModel$NameEntriesModel$PrimaryFieldModel$ValueModel> CREATOR = new ContactGraphQLModels$ContactModel$NameEntriesModel$PrimaryFieldModel$ValueModel$1();
    public int flags = 0;
    @JsonProperty("text")
    @Nullable
    final String text;

    public final int getGraphQLType() {
        // Returns a fixed type code that does not depend on any field.
        return 1008;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return ContactGraphQLModels_ContactModel_NameEntriesModel_PrimaryFieldModel_ValueModelDeserializer.fieldNameToJsonFieldMap;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // There are no nested models, so the visitor's return value is not used to decide any
        // further descent.
        graphQLModelVisitor.visit(this);
    }

    private ContactGraphQLModels$ContactModel$NameEntriesModel$PrimaryFieldModel$ValueModel(ContactGraphQLModels$ContactModel$NameEntriesModel$PrimaryFieldModel$ValueModel$Builder builder) {
        this.text = builder.text;
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone makes a shallow field-by-field copy, and because the class implements
            // Cloneable it does not raise CloneNotSupportedException.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The byte argument is ignored and only gives this package-visible constructor a signature
     * distinct from the private Parcel constructor it delegates to.
     */
    ContactGraphQLModels$ContactModel$NameEntriesModel$PrimaryFieldModel$ValueModel(Parcel parcel, byte ignored) {
        this(parcel);
    }

    private ContactGraphQLModels$ContactModel$NameEntriesModel$PrimaryFieldModel$ValueModel() {
        this(new ContactGraphQLModels$ContactModel$NameEntriesModel$PrimaryFieldModel$ValueModel$Builder());
    }

    private ContactGraphQLModels$ContactModel$NameEntriesModel$PrimaryFieldModel$ValueModel(Parcel parcel) {
        // Reads exactly what writeToParcel writes, and a null text written by writeString comes
        // back as null here.
        this.text = parcel.readString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.text);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased at run time, so the original throwable propagates
        // unchanged, and the RuntimeException return type lets callers write throw rethrow(...) so
        // the compiler sees the path end.
        throw (T) thrown;
    }
}
