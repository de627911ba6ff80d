/*
 * Fills the page product unlike input: the product id and a Context constant for where the unlike
 * was made, stored as the enum value itself.
 */
package com.facebook.graphql.calls;

/** Input of the page product unlike mutation: the product and where the unlike came from. */
public class PageProductUnlikeInputData extends GraphQlCallInput {
  public enum Context {
    AFTER_PARTY_POPULAR_AT_ANDROID
  }

  public final PageProductUnlikeInputData setProductId(String productId) {
    put("product_id", productId);
    return this;
  }

  public final PageProductUnlikeInputData setContext(Context context) {
    put("context", context);
    return this;
  }
}
