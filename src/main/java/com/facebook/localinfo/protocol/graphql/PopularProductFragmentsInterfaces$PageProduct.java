/*
 * Describes a product as seen by the viewer. It exposes an id, a name and a primary key, along
 * with a like flag and two nullable sentence models.
 */
package com.facebook.localinfo.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface PopularProductFragmentsInterfaces$PageProduct extends Parcelable, GraphQLVisitableModel {
    @Nullable
    PopularProductFragmentsInterfaces$PageProduct$ViewerDoesNotLikeSentence getViewerDoesNotLikeSentence();

    @Nullable
    PopularProductFragmentsInterfaces$PageProduct$ViewerLikesSentence getViewerLikesSentence();

    @Nullable
    String getId();

    @Nullable
    String getName();

    /**
     * This is a primitive boolean, so there is no null state. Callers always get true or false.
     */
    boolean getDoesViewerLike();

    @Nullable
    String getPrimaryKey();
}
