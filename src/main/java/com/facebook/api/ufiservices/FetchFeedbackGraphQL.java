/*
 * Factory methods that build a new query or mutation object on each call, each named after a
 * server operation. Callers fill in parameters through chained setters before the executor runs
 * the object. The like and unlike mutations share one input type, so a caller can choose either
 * with the same input.
 */
package com.facebook.api.ufiservices;

import com.facebook.graphql.calls.CommentCreateInputData;
import com.facebook.graphql.calls.FeedbackLikeInputData;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.query.GraphQlMutationString;
import com.facebook.graphql.query.GraphQlQueryString;

/** The queries and mutations of a story's feedback. */
public final class FetchFeedbackGraphQL {
  /** A feedback, with its comments. */
  public static FeedbackQueryString createFeedbackQuery() {
    return new FeedbackQueryString();
  }

  /** A comment by its id, on the post of the legacy API post id. */
  public static CommentQueryString createCommentQuery() {
    return new CommentQueryString();
  }

  public static GraphQlMutationString<CommentCreateInputData> commentCreateMutation() {
    return new GraphQlMutationString<>("CommentCreateMutation");
  }

  public static GraphQlMutationString<FeedbackLikeInputData> feedbackLikeMutation() {
    return new GraphQlMutationString<>("FeedbackLikeMutation");
  }

  public static GraphQlMutationString<FeedbackLikeInputData> feedbackUnlikeMutation() {
    return new GraphQlMutationString<>("FeedbackUnlikeMutation");
  }

  /**
   * Its constructor is package-private, so outside code gets this query only through
   * createFeedbackQuery, which makes a new one on each call.
   */
  public static final class FeedbackQueryString extends GraphQlQueryString<GraphQLFeedback> {
    FeedbackQueryString() {
      super("FetchFeedbackQuery", GraphQLFeedback.class);
    }

    public FeedbackQueryString setFeedbackId(String feedbackId) {
      // Stores the id under the parameter name feedback_id and returns the same query, so calls
      // can chain.
      setParam("feedback_id", feedbackId);
      return this;
    }
  }

  /**
   * Typed to return a GraphQLComment. Its two setters store post_id and comment_id on one object
   * and return it, so they chain.
   */
  public static final class CommentQueryString extends GraphQlQueryString<GraphQLComment> {
    CommentQueryString() {
      super("FetchCommentQuery", GraphQLComment.class);
    }

    public CommentQueryString setPostId(String postId) {
      setParam("post_id", postId);
      return this;
    }

    public CommentQueryString setCommentId(String commentId) {
      setParam("comment_id", commentId);
      return this;
    }
  }
}
