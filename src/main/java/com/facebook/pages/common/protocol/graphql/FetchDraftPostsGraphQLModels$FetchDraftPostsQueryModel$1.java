/*
 * Parcelable.Creator for FetchDraftPostsQueryModel. createFromParcel passes the parcel and a byte
 * 0 to the model's constructor and does no reading itself.
 */
package com.facebook.pages.common.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$1 implements Parcelable.Creator<FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel> {
    @Override
    public final FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel createFromParcel(Parcel parcel) {
        return new FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel(parcel, (byte) 0);
    }

    @Override
    public final FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel[] newArray(int size) {
        // Slots start null; a negative size throws NegativeArraySizeException.
        return new FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel[size];
    }
}
