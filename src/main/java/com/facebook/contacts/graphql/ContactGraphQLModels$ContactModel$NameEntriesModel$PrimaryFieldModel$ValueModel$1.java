/*
 * Parcelable creator for the name-entry value model. It rebuilds a model from a parcel through the
 * model's constructor that takes the parcel, and makes typed arrays of the requested size for the
 * Parcelable framework.
 */
package com.facebook.contacts.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class ContactGraphQLModels$ContactModel$NameEntriesModel$PrimaryFieldModel$ValueModel$1 implements Parcelable.Creator<ContactGraphQLModels$ContactModel$NameEntriesModel$PrimaryFieldModel$ValueModel> {
    @Override
    public final ContactGraphQLModels$ContactModel$NameEntriesModel$PrimaryFieldModel$ValueModel createFromParcel(Parcel parcel) {
        // The parcel must be at the spot where the model's own writeToParcel began.
        return new ContactGraphQLModels$ContactModel$NameEntriesModel$PrimaryFieldModel$ValueModel(parcel, (byte) 0);
    }

    @Override
    public final ContactGraphQLModels$ContactModel$NameEntriesModel$PrimaryFieldModel$ValueModel[] newArray(int size) {
        return new ContactGraphQLModels$ContactModel$NameEntriesModel$PrimaryFieldModel$ValueModel[size];
    }
}
