/*
 * Factories for the like and unlike mutations on a page product. Each call returns a new
 * GraphQlMutationString named by a fixed string and typed by its input data class.
 */
package com.facebook.localinfo.protocol.graphql;

import com.facebook.graphql.calls.PageProductLikeInputData;
import com.facebook.graphql.calls.PageProductUnlikeInputData;
import com.facebook.graphql.query.GraphQlMutationString;

/** The mutations that like and unlike a page's product for the viewer. */
public final class PopularProductMutations {
  public static GraphQlMutationString<PageProductLikeInputData> likeMutation() {
    return new GraphQlMutationString<>("PageProductLikeMutation");
  }

  public static GraphQlMutationString<PageProductUnlikeInputData> unlikeMutation() {
    return new GraphQlMutationString<>("PageProductUnlikeMutation");
  }
}
