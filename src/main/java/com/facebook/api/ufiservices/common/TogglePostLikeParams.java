/*
 * Describes one like change, built through the nested Builder and fixed after that. doesViewerLike
 * is the state to reach after the change, and FeedbackGraphQLGenerator uses it to choose between
 * the like and unlike mutations. Only the feedback and that flag have getters.
 */
package com.facebook.api.ufiservices.common;

import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLFeedback;

import javax.annotation.Nullable;

/** A like or unlike to send: the feedback, whether the viewer likes it now, and who. */
public class TogglePostLikeParams {
  @Nullable private final FeedbackLoggingParams feedbackLoggingParams;
  private final GraphQLFeedback feedback;
  /**
   * True means the request should end with the viewer liking the feedback. A builder that never
   * sets it leaves it false, which sends an unlike.
   */
  private final boolean doesViewerLike;
  @Nullable private final GraphQLActor actor;

  private TogglePostLikeParams(Builder builder) {
    this.feedbackLoggingParams = builder.feedbackLoggingParams;
    this.feedback = builder.feedback;
    this.doesViewerLike = builder.doesViewerLike;
    this.actor = builder.actor;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public GraphQLFeedback getFeedback() {
    return feedback;
  }

  public boolean getDoesViewerLike() {
    return doesViewerLike;
  }

  public static class Builder {
    @Nullable private FeedbackLoggingParams feedbackLoggingParams;
    private GraphQLFeedback feedback;
    private boolean doesViewerLike;
    @Nullable private GraphQLActor actor;

    public Builder setFeedbackLoggingParams(@Nullable FeedbackLoggingParams feedbackLoggingParams) {
      this.feedbackLoggingParams = feedbackLoggingParams;
      return this;
    }

    public Builder setFeedback(GraphQLFeedback feedback) {
      this.feedback = feedback;
      return this;
    }

    public Builder setDoesViewerLike(boolean doesViewerLike) {
      this.doesViewerLike = doesViewerLike;
      return this;
    }

    public Builder setActor(@Nullable GraphQLActor actor) {
      this.actor = actor;
      return this;
    }

    /**
     * Nothing is checked here. FeedbackGraphQLGenerator calls getFeedback().getId(), so params
     * built without a feedback fail there.
     */
    public TogglePostLikeParams build() {
      return new TogglePostLikeParams(this);
    }
  }
}
