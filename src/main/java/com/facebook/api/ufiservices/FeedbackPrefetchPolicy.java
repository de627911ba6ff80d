/*
 * Passes a fetch by id to the FeedbackLoader given at construction. getInstance takes that loader
 * from the injector and builds a new policy on each call.
 */
package com.facebook.api.ufiservices;

import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.inject.InjectorLike;
import com.facebook.ufiservices.data.FeedbackLoader;
import com.google.common.util.concurrent.ListenableFuture;

/** How a feedback is fetched fresh by its id, for the prefetch consumer. */
public class FeedbackPrefetchPolicy {
  private final FeedbackLoader feedbackLoader;

  FeedbackPrefetchPolicy(FeedbackLoader feedbackLoader) {
    this.feedbackLoader = feedbackLoader;
  }

  public static FeedbackPrefetchPolicy getInstance(InjectorLike injector) {
    return new FeedbackPrefetchPolicy(FeedbackLoader.getInstance(injector));
  }

  /**
   * The future's result is what GraphQLPrefetchConsumer keeps and delivers as the fresh copy.
   */
  public ListenableFuture<GraphQLFeedback> fetch(String feedbackId) {
    return feedbackLoader.loadFeedback(feedbackId);
  }
}
