/*
 * Parcelable.Creator for PageInfoModel, which carries the end cursor and the has-next-page flag.
 * createFromParcel passes the parcel to the model's two-argument constructor.
 */
package com.facebook.localinfo.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel$PageInfoModel$1 implements Parcelable.Creator<PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel$PageInfoModel> {
    @Override
    public final PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel$PageInfoModel createFromParcel(Parcel parcel) {
        return new PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel$PageInfoModel(parcel, (byte) 0);
    }

    @Override
    public final PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel$PageInfoModel[] newArray(int size) {
        // Allocation only; for a size of 0 the result is an empty array, never null.
        return new PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel$PageInfoModel[size];
    }
}
