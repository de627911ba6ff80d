/*
 * Wraps one product list node; node may be null, so walkers must check it before descending.
 */
package com.facebook.localinfo.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchPopularProductListGraphQLInterfaces$AllProducts$PageProductLists$Edges extends Parcelable, GraphQLVisitableModel {
    @Nullable
    FetchPopularProductListGraphQLInterfaces$AllProducts$PageProductLists$Edges$Node node();
}
