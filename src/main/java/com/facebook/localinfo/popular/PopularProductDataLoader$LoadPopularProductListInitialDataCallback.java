/*
 * Two outcomes for a popular product list load: success with data that may still be null, or an
 * error with no detail.
 */
package com.facebook.localinfo.popular;

import com.facebook.localinfo.protocol.graphql.FetchPopularProductListGraphQLInterfaces$PopularProductListData;

import javax.annotation.Nullable;

/** Told the outcome of {@link PopularProductDataLoader#loadInitialData}. */
public interface PopularProductDataLoader$LoadPopularProductListInitialDataCallback {
  void onLoadSuccess(@Nullable FetchPopularProductListGraphQLInterfaces$PopularProductListData data);

  void onLoadError();
}
