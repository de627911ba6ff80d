/*
 * Creates a new consumer, with its own empty store of fetched feedback, on each call, so consumers
 * made for the same policy share nothing.
 */
package com.facebook.api.prefetch;

import com.facebook.api.ufiservices.FeedbackPrefetchPolicy;
import com.facebook.inject.AbstractAssistedProvider;

/** Makes the prefetch consumer of a policy. */
public class GraphQLPrefetchConsumerProvider extends AbstractAssistedProvider<GraphQLPrefetchConsumer> {
  public GraphQLPrefetchConsumer get(FeedbackPrefetchPolicy policy) {
    return new GraphQLPrefetchConsumer(policy);
  }
}
