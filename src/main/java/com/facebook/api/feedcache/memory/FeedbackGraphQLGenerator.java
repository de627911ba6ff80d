/*
 * Turns a like toggle into a GraphQL mutation, run by the query executor given at construction.
 * The executor's result becomes an OperationResult that holds the response data as text. Failures
 * pass through FeedbackLoader.serviceFailures before the caller sees them.
 */
package com.facebook.api.feedcache.memory;

import com.facebook.api.ufiservices.FetchFeedbackGraphQL;
import com.facebook.api.ufiservices.common.TogglePostLikeParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.graphql.calls.FeedbackLikeInputData;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.inject.InjectorLike;
import com.facebook.offlinemode.common.OfflineQueryBehavior;
import com.facebook.ufiservices.data.FeedbackLoader;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

/** Sends feedback changes made in memory to the GraphQL server. */
public class FeedbackGraphQLGenerator {
  private final GraphQLQueryExecutor queryExecutor;

  FeedbackGraphQLGenerator(GraphQLQueryExecutor queryExecutor) {
    this.queryExecutor = queryExecutor;
  }

  public static FeedbackGraphQLGenerator getInstance(InjectorLike injector) {
    return new FeedbackGraphQLGenerator(GraphQLQueryExecutor.getInstance(injector));
  }

  /** Likes the feedback when the params say the viewer likes it, else unlikes it. */
  public ListenableFuture<OperationResult> togglePostLike(TogglePostLikeParams params) {
    // Both mutations take the same input, which holds only the feedback id, so it is built once
    // before the choice is made.
    FeedbackLikeInputData input =
        new FeedbackLikeInputData().setFeedbackId(params.getFeedback().getId());
    // The params give the state to reach, not the old one: true sends the like mutation and false
    // sends the unlike one. Because of the direct executor, the result is turned into an
    // OperationResult on whichever thread completes the executor's future.
    return FeedbackLoader.serviceFailures(Futures.transform(
        queryExecutor.mutate(GraphQLRequest.ofMutation(params.getDoesViewerLike()
                ? FetchFeedbackGraphQL.feedbackLikeMutation().setInput(input)
                : FetchFeedbackGraphQL.feedbackUnlikeMutation().setInput(input)),
            OfflineQueryBehavior.DEFAULT),
        result -> new OperationResult(result.getData().toString()),
        MoreExecutors.directExecutor()));
  }
}
