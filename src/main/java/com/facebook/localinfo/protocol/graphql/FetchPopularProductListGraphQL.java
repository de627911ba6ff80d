/*
 * Builds the named query whose response is parsed as PopularProductListDataModel. createQuery
 * returns a fresh query string, and the chained setters fill in its page id and four count limits.
 * Each setter returns the same object, so the calls can be strung together.
 */
package com.facebook.localinfo.protocol.graphql;

import com.facebook.graphql.query.GraphQlQueryString;

/** The query for a page's popular products and its product lists. */
public final class FetchPopularProductListGraphQL {
  public static FetchPopularProductListQueryString createQuery() {
    return new FetchPopularProductListQueryString();
  }

  /** The page, and how many popular products, lists, sublists and products to fetch at most. */
  public static final class FetchPopularProductListQueryString
      extends GraphQlQueryString<FetchPopularProductListGraphQLModels$PopularProductListDataModel> {
    /**
     * Package-private, so outside code gets instances only through createQuery.
     */
    FetchPopularProductListQueryString() {
      super("FetchPopularProductListQuery",
          FetchPopularProductListGraphQLModels$PopularProductListDataModel.class);
    }

    public FetchPopularProductListQueryString setPageId(String pageId) {
      // Each setter writes under its own key only, so their order doesn't matter to this class.
      setParam("page_id", pageId);
      return this;
    }

    public FetchPopularProductListQueryString setPopularProductsCount(int count) {
      setParam("popular_products_count", count);
      return this;
    }

    public FetchPopularProductListQueryString setProductListsCount(int count) {
      setParam("product_lists_count", count);
      return this;
    }

    public FetchPopularProductListQueryString setProductSublistsCount(int count) {
      setParam("product_sublists_count", count);
      return this;
    }

    public FetchPopularProductListQueryString setProductsCount(int count) {
      setParam("products_count", count);
      return this;
    }
  }
}
