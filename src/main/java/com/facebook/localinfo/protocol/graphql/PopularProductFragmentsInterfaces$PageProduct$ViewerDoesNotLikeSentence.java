/*
 * Declares a parcelable, visitable model whose only accessor returns a nullable text string.
 */
package com.facebook.localinfo.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface PopularProductFragmentsInterfaces$PageProduct$ViewerDoesNotLikeSentence extends Parcelable, GraphQLVisitableModel {
    @Nullable
    String getText();
}
