/*
 * Holds the single feedback_id value that the feedback like and unlike mutations take.
 */
package com.facebook.graphql.calls;

/** Input of the feedback like and unlike mutations: the feedback. */
public class FeedbackLikeInputData extends GraphQlCallInput {
  public final FeedbackLikeInputData setFeedbackId(String feedbackId) {
    put("feedback_id", feedbackId);
    return this;
  }
}
