/*
 * Parcelable.Creator for TimelineHeaderUserFieldsModel: createFromParcel builds a model from a
 * Parcel through its two-argument constructor, and newArray returns an empty array of the
 * requested size.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel$1 implements Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel> {
    @Override
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel createFromParcel(Parcel parcel) {
        // The zero byte only selects that constructor; nothing here reads it.
        return new FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel(parcel, (byte) 0);
    }

    @Override
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel[] newArray(int size) {
        return new FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel[size];
    }
}
