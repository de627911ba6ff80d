/*
 * Builds a local comment from the typed text so that it can be shown while the real one is being
 * posted.
 */
package com.facebook.ufiservices.util;

import com.facebook.graphql.model.FeedOptimisticPublishState;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.inject.InjectorLike;
import com.facebook.ufiservices.cache.PendingCommentInputEntry;

import javax.annotation.Nullable;

/** Makes the comment that shows, while it posts, what the viewer has typed. */
public class OptimisticCommentFactory {
  public static OptimisticCommentFactory getInstance(InjectorLike injector) {
    return new OptimisticCommentFactory();
  }

  /**
   * The viewer may be null, which leaves the comment without an author; the client request id is
   * stored on the comment as given.
   */
  public GraphQLComment createOptimisticComment(String clientRequestId,
      @Nullable GraphQLActor viewer, PendingCommentInputEntry inputEntry) {
    GraphQLComment comment = new GraphQLComment.Builder()
        .setBody(new GraphQLTextWithEntities(inputEntry.text))
        .setAuthor(viewer)
        .setClientRequestId(clientRequestId)
        .build();
    // The posting state is set on the built comment after build, which marks it as not yet
    // published.
    comment.setOptimisticPublishState(FeedOptimisticPublishState.POSTING);
    return comment;
  }
}
