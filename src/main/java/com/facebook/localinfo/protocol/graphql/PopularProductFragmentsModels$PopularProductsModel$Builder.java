/*
 * Holder for the one nested popularAtProducts model; it has no build method, so it only carries
 * the value.
 */
package com.facebook.localinfo.protocol.graphql;

import javax.annotation.Nullable;

public final class PopularProductFragmentsModels$PopularProductsModel$Builder {
    @Nullable
    public PopularProductFragmentsModels$PopularProductsModel$PopularAtProductsModel popularAtProducts;
}
