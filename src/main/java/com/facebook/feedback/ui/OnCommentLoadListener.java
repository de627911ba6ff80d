/*
 * Implemented by the comment adapter, which replaces a posted comment's earlier copy on each call.
 */
package com.facebook.feedback.ui;

import com.facebook.graphql.model.GraphQLComment;

/** Told of a comment the viewer posts: as it posts, as the server has it, or as failed. */
public interface OnCommentLoadListener {
  void onCommentLoaded(GraphQLComment comment);
}
