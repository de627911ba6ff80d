/*
 * Parcelable creator for the phone entry's primary-field model. createFromParcel rebuilds one
 * through the model's parcel constructor, reading from where that model's writeToParcel began, and
 * newArray makes a typed array of nulls of the requested size.
 */
package com.facebook.contacts.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class ContactGraphQLModels$ContactModel$PhoneEntriesModel$PrimaryFieldModel$1 implements Parcelable.Creator<ContactGraphQLModels$ContactModel$PhoneEntriesModel$PrimaryFieldModel> {
    @Override
    public final ContactGraphQLModels$ContactModel$PhoneEntriesModel$PrimaryFieldModel createFromParcel(Parcel parcel) {
        return new ContactGraphQLModels$ContactModel$PhoneEntriesModel$PrimaryFieldModel(parcel, (byte) 0);
    }

    @Override
    public final ContactGraphQLModels$ContactModel$PhoneEntriesModel$PrimaryFieldModel[] newArray(int size) {
        return new ContactGraphQLModels$ContactModel$PhoneEntriesModel$PrimaryFieldModel[size];
    }
}
