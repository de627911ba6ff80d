/*
 * Answers a feedback request up to twice. If an earlier fetch of the same id succeeded, the copy
 * it kept is delivered at once. A fresh fetch through the policy is then delivered later, and its
 * result replaces the kept copy. Kept copies live in one concurrent map that every call shares,
 * and nothing here removes entries or limits its size.
 */
package com.facebook.api.prefetch;

import com.facebook.api.ufiservices.FeedbackPrefetchPolicy;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.graphql.model.GraphQLFeedback;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Hands out feedback that was fetched before, then fetches it fresh through its policy and keeps
 * the fresh copy for the next time.
 */
public class GraphQLPrefetchConsumer {
  private final FeedbackPrefetchPolicy policy;
  private final Map<String, GraphQLFeedback> fetched = new ConcurrentHashMap<>();

  GraphQLPrefetchConsumer(FeedbackPrefetchPolicy policy) {
    this.policy = policy;
  }

  /** The copy fetched before, if any, goes to cachedCallback; the fresh one to freshCallback. */
  public void fetch(final String id,
      final AbstractDisposableFutureCallback<GraphQLFeedback> cachedCallback,
      final AbstractDisposableFutureCallback<GraphQLFeedback> freshCallback, Executor executor) {
    final GraphQLFeedback cached = fetched.get(id);
    // On the first fetch of an id nothing is kept yet, so only freshCallback is called.
    if (cached != null) {
      executor.execute(() -> cachedCallback.deliverSuccess(cached));
    }
    Futures.addCallback(policy.fetch(id), new FutureCallback<GraphQLFeedback>() {
      @Override
      public void onSuccess(GraphQLFeedback result) {
        // Stored before delivery, so a fetch of the same id that starts inside the callback
        // already gets this result as its cached copy.
        fetched.put(id, result);
        freshCallback.deliverSuccess(result);
      }

      @Override
      public void onFailure(Throwable throwable) {
        // A failed fetch leaves any earlier kept copy in place.
        freshCallback.deliverFailure(throwable);
      }
    }, executor);
  }
}
