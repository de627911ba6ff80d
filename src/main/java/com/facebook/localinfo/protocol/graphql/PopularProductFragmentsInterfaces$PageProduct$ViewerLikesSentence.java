/*
 * Declares a parcelable, visitable model that only exposes a nullable text string.
 */
package com.facebook.localinfo.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface PopularProductFragmentsInterfaces$PageProduct$ViewerLikesSentence extends Parcelable, GraphQLVisitableModel {
    @Nullable
    String getText();
}
