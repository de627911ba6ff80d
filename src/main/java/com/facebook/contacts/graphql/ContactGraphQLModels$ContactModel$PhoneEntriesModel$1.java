/*
 * Parcelable creator for the phone entry model. createFromParcel rebuilds one through the model's
 * parcel constructor, and newArray makes a typed array of nulls of the requested size.
 */
package com.facebook.contacts.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class ContactGraphQLModels$ContactModel$PhoneEntriesModel$1 implements Parcelable.Creator<ContactGraphQLModels$ContactModel$PhoneEntriesModel> {
    @Override
    public final ContactGraphQLModels$ContactModel$PhoneEntriesModel createFromParcel(Parcel parcel) {
        return new ContactGraphQLModels$ContactModel$PhoneEntriesModel(parcel, (byte) 0);
    }

    @Override
    public final ContactGraphQLModels$ContactModel$PhoneEntriesModel[] newArray(int size) {
        return new ContactGraphQLModels$ContactModel$PhoneEntriesModel[size];
    }
}
