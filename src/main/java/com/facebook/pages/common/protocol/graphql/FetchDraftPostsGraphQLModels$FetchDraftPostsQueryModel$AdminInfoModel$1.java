/*
 * Parcelable.Creator for the admin info model. createFromParcel hands the parcel and a byte 0 to
 * the model's constructor and does no reading itself.
 */
package com.facebook.pages.common.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$1 implements Parcelable.Creator<FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel> {
    @Override
    public final FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel createFromParcel(Parcel parcel) {
        return new FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel(parcel, (byte) 0);
    }

    @Override
    public final FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel[] newArray(int size) {
        // Gives an array of nulls of the requested length; a negative size throws
        // NegativeArraySizeException.
        return new FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel[size];
    }
}
