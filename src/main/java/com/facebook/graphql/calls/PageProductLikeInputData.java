/*
 * Fills the page product like input: the product id and a Context constant for where the like was
 * made, stored as the enum value itself.
 */
package com.facebook.graphql.calls;

/** Input of the page product like mutation: the product and where the like came from. */
public class PageProductLikeInputData extends GraphQlCallInput {
  public enum Context {
    AFTER_PARTY_POPULAR_AT_ANDROID
  }

  public final PageProductLikeInputData setProductId(String productId) {
    put("product_id", productId);
    return this;
  }

  public final PageProductLikeInputData setContext(Context context) {
    put("context", context);
    return this;
  }
}
