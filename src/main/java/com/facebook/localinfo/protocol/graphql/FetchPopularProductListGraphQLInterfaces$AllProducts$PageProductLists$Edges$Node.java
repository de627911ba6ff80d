/*
 * Read-only view of one product list: a nullable name and nullable sublists, either of which
 * callers must null-check.
 */
package com.facebook.localinfo.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchPopularProductListGraphQLInterfaces$AllProducts$PageProductLists$Edges$Node extends Parcelable, GraphQLVisitableModel {
    @Nullable
    FetchPopularProductListGraphQLInterfaces$PageProductSublists pageProductListSublists();

    @Nullable
    String name();
}
