/*
 * Holder for an edge's node, the product it points to; null when unset.
 */
package com.facebook.localinfo.protocol.graphql;

import javax.annotation.Nullable;

public final class PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel$EdgesModel$Builder {
    @Nullable
    public PopularProductFragmentsModels$PageProductModel node;
}
