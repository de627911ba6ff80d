/*
 * Fetches a feedback, or a single comment, through the GraphQL query executor and returns a future
 * of the data in the result. Both loads take the same path: a query request is built and executed,
 * the data is extracted from the GraphQL result, and any failure along the way becomes a
 * ServiceException. Callers therefore handle only one failure type.
 */
package com.facebook.ufiservices.data;

import com.facebook.api.ufiservices.FetchFeedbackGraphQL;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.inject.InjectorLike;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

/** Loads feedbacks and comments from the GraphQL server; a failure is a ServiceException. */
public class FeedbackLoader {
  private final GraphQLQueryExecutor queryExecutor;

  FeedbackLoader(GraphQLQueryExecutor queryExecutor) {
    this.queryExecutor = queryExecutor;
  }

  public static FeedbackLoader getInstance(InjectorLike injector) {
    return new FeedbackLoader(GraphQLQueryExecutor.getInstance(injector));
  }

  /**
   * A new query is built for each call, with the given feedback id.
   */
  public ListenableFuture<GraphQLFeedback> loadFeedback(String feedbackId) {
    return data(queryExecutor.query(GraphQLRequest.of(
        FetchFeedbackGraphQL.createFeedbackQuery().setFeedbackId(feedbackId))));
  }

  /** The comment with the id, on the post of the legacy API post id. */
  public ListenableFuture<GraphQLComment> loadComment(String legacyApiPostId, String commentId) {
    return data(queryExecutor.query(GraphQLRequest.of(
        FetchFeedbackGraphQL.createCommentQuery().setPostId(legacyApiPostId).setCommentId(commentId))));
  }

  /**
   * Extraction is chained before the wrapping, so a failure while extracting the data is also
   * turned into a ServiceException.
   */
  private static <T> ListenableFuture<T> data(ListenableFuture<GraphQLResult<T>> result) {
    return serviceFailures(GraphQLQueryExecutor.extractData(result));
  }

  /** The future, failing with a ServiceException where it fails. */
  public static <T> ListenableFuture<T> serviceFailures(ListenableFuture<T> future) {
    // The fallback runs on the thread that completes the future (direct executor) and replaces any
    // Throwable with a failed future whose cause is ServiceException.forException of it; a
    // successful value passes through unchanged.
    return Futures.catchingAsync(future, Throwable.class,
        throwable -> Futures.immediateFailedFuture(ServiceException.forException(throwable)),
        MoreExecutors.directExecutor());
  }
}
