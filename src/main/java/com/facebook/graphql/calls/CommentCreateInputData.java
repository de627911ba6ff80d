/*
 * Fills the comment create input through chained setters, each storing one named value in the
 * inherited map.
 */
package com.facebook.graphql.calls;

/** Input of the comment create mutation: the feedback, the comment's text and the request id. */
public class CommentCreateInputData extends GraphQlCallInput {
  public final CommentCreateInputData setFeedbackId(String feedbackId) {
    put("feedback_id", feedbackId);
    return this;
  }

  public final CommentCreateInputData setMessage(String text) {
    // The text is wrapped in a one-entry map, so it is sent as {"message": {"text": …}}.
    put("message", java.util.Collections.singletonMap("text", text));
    return this;
  }

  public final CommentCreateInputData setClientMutationId(String clientMutationId) {
    put("client_mutation_id", clientMutationId);
    return this;
  }
}
