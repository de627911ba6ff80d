/*
 * Query result type: the popular products fragment, with popularAtProducts redeclared here as
 * nullable.
 */
package com.facebook.localinfo.protocol.graphql;

import javax.annotation.Nullable;

public interface FetchPopularProductListGraphQLInterfaces$PopularProductListData extends PopularProductFragmentsInterfaces$PopularProducts {
    @Nullable
    PopularProductFragmentsInterfaces$PopularProducts$PopularAtProducts popularAtProducts();
}
