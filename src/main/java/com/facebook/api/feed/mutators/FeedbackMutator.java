/*
 * Returns a feedback rebuilt from the given one through its Builder, with the viewer's like flag
 * flipped and the like count moved by one to match.
 */
package com.facebook.api.feed.mutators;

import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;

/** Changes a feedback in memory, to show a change before the server has it. */
public class FeedbackMutator {
  public static FeedbackMutator getInstance(InjectorLike injector) {
    return new FeedbackMutator();
  }

  /** A copy of the feedback with the viewer's like turned over and the like count to match. */
  public GraphQLFeedback toggleLike(GraphQLFeedback feedback, @Nullable GraphQLActor viewer) {
    // The flipped value decides the count change. For example, a liked post with 5 likes becomes
    // unliked with 4, and an unliked post with 5 becomes liked with 6.
    boolean doesViewerLike = !feedback.getDoesViewerLike();
    return GraphQLFeedback.Builder.from(feedback)
        .setDoesViewerLike(doesViewerLike)
        .setLikeCount(feedback.getLikeCount() + (doesViewerLike ? 1 : -1))
        .build();
  }
}
