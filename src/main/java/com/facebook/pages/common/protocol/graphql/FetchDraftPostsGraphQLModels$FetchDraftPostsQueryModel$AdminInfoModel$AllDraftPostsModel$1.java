/*
 * Parcelable.Creator for the draft-posts connection model. createFromParcel hands the parcel and a
 * byte 0 to that model's constructor and does no reading itself.
 */
package com.facebook.pages.common.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel$1 implements Parcelable.Creator<FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel> {
    @Override
    public final FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel createFromParcel(Parcel parcel) {
        return new FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel(parcel, (byte) 0);
    }

    @Override
    public final FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel[] newArray(int size) {
        // Gives an array of the requested length with every slot null; a negative size throws
        // NegativeArraySizeException.
        return new FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel$AdminInfoModel$AllDraftPostsModel[size];
    }
}
