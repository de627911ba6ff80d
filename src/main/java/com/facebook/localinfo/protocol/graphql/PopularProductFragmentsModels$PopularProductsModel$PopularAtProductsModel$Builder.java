/*
 * Holder for one page of popular products: the edges list and its paging info. Both are public and
 * nullable, and there is no build method to check or copy them.
 */
package com.facebook.localinfo.protocol.graphql;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public final class PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel$Builder {
    @Nullable
    public ImmutableList<PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel$EdgesModel> edges;
    @Nullable
    public PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel$PageInfoModel pageInfo;
}
