/*
 * Posts the viewer's comment through a GraphQL mutation and returns a future of an operation
 * result. The request id is set on the params builder, and the built params supply the mutation
 * input's feedback id, text and client mutation id. The response is reduced to the new comment's
 * id, and any failure becomes a ServiceException.
 */
package com.facebook.ufiservices.futures;

import com.facebook.api.ufiservices.FetchFeedbackGraphQL;
import com.facebook.api.ufiservices.common.AddCommentParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.graphql.calls.CommentCreateInputData;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.inject.InjectorLike;
import com.facebook.offlinemode.common.OfflineQueryBehavior;
import com.facebook.ufiservices.cache.PendingCommentInputEntry;
import com.facebook.ufiservices.data.FeedbackLoader;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

/** Sends the viewer's feedback actions to the GraphQL server. */
public class UFIFuturesGenerator {
  private final GraphQLQueryExecutor queryExecutor;

  UFIFuturesGenerator(GraphQLQueryExecutor queryExecutor) {
    this.queryExecutor = queryExecutor;
  }

  public static UFIFuturesGenerator getInstance(InjectorLike injector) {
    return new UFIFuturesGenerator(GraphQLQueryExecutor.getInstance(injector));
  }

  /** Adds the comment; the result's data string is the new comment's id. */
  public ListenableFuture<OperationResult> addComment(String clientRequestId,
      PendingCommentInputEntry inputEntry, AddCommentParams.Builder paramsBuilder) {
    // This call changes the caller's params builder, since the client request id is set on it
    // before build.
    AddCommentParams params = paramsBuilder.setClientRequestId(clientRequestId).build();
    // The transformed future is wrapped, so an exception while reading the response also fails it
    // with a ServiceException.
    return FeedbackLoader.serviceFailures(Futures.transform(
        queryExecutor.mutate(GraphQLRequest.ofMutation(
            FetchFeedbackGraphQL.commentCreateMutation().setInput(new CommentCreateInputData()
                .setFeedbackId(params.getFeedbackId())
                .setMessage(params.getText())
                .setClientMutationId(params.getClientRequestId()))),
            OfflineQueryBehavior.DEFAULT),
        result -> new OperationResult(result.getData().path("comment").path("id").asText()),
        MoreExecutors.directExecutor()));
  }
}
