/*
 * Holds one comment request, built through its Builder. The setters fill mutable builder fields,
 * and build copies their current values into a new object whose fields are final, so later builder
 * changes do not reach it. Nothing is checked on build; an unset field is simply null. Only the
 * feedback id, text and client request id have getters.
 */
package com.facebook.api.ufiservices.common;

import com.facebook.graphql.model.GraphQLComment;

import javax.annotation.Nullable;

/** A comment to add: the feedback and post it goes on, its text and the client request id. */
public class AddCommentParams {
  private final String feedbackId;
  private final String legacyApiPostId;
  private final String text;
  private final GraphQLComment optimisticComment;
  @Nullable private final FeedbackLoggingParams feedbackLoggingParams;
  private final String clientRequestId;

  /**
   * Reads each field straight from the builder. Because the constructor is private, build is the
   * only way to get an instance.
   */
  private AddCommentParams(Builder builder) {
    this.feedbackId = builder.feedbackId;
    this.legacyApiPostId = builder.legacyApiPostId;
    this.text = builder.text;
    this.optimisticComment = builder.optimisticComment;
    this.feedbackLoggingParams = builder.feedbackLoggingParams;
    this.clientRequestId = builder.clientRequestId;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public String getFeedbackId() {
    return feedbackId;
  }

  public String getText() {
    return text;
  }

  public String getClientRequestId() {
    return clientRequestId;
  }

  public static class Builder {
    private String feedbackId;
    private String legacyApiPostId;
    private String text;
    private GraphQLComment optimisticComment;
    @Nullable private FeedbackLoggingParams feedbackLoggingParams;
    private String clientRequestId;

    public Builder setFeedbackId(String feedbackId) {
      this.feedbackId = feedbackId;
      return this;
    }

    public Builder setLegacyApiPostId(String legacyApiPostId) {
      this.legacyApiPostId = legacyApiPostId;
      return this;
    }

    public Builder setText(String text) {
      this.text = text;
      return this;
    }

    public Builder setOptimisticComment(GraphQLComment optimisticComment) {
      this.optimisticComment = optimisticComment;
      return this;
    }

    public Builder setFeedbackLoggingParams(@Nullable FeedbackLoggingParams feedbackLoggingParams) {
      this.feedbackLoggingParams = feedbackLoggingParams;
      return this;
    }

    public Builder setClientRequestId(String clientRequestId) {
      this.clientRequestId = clientRequestId;
      return this;
    }

    /**
     * Each call makes a new object from the builder's current fields, so one builder can produce
     * several params that differ only in the fields changed between calls.
     */
    public AddCommentParams build() {
      return new AddCommentParams(this);
    }
  }
}
