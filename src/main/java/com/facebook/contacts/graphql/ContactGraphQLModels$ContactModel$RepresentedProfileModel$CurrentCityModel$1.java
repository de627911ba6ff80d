/*
 * Parcelable creator for the current-city model. createFromParcel rebuilds one through the model's
 * parcel constructor, reading from where that model's writeToParcel began, and newArray makes a
 * typed array of nulls of the requested size.
 */
package com.facebook.contacts.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class ContactGraphQLModels$ContactModel$RepresentedProfileModel$CurrentCityModel$1 implements Parcelable.Creator<ContactGraphQLModels$ContactModel$RepresentedProfileModel$CurrentCityModel> {
    @Override
    public final ContactGraphQLModels$ContactModel$RepresentedProfileModel$CurrentCityModel createFromParcel(Parcel parcel) {
        return new ContactGraphQLModels$ContactModel$RepresentedProfileModel$CurrentCityModel(parcel, (byte) 0);
    }

    @Override
    public final ContactGraphQLModels$ContactModel$RepresentedProfileModel$CurrentCityModel[] newArray(int size) {
        return new ContactGraphQLModels$ContactModel$RepresentedProfileModel$CurrentCityModel[size];
    }
}
