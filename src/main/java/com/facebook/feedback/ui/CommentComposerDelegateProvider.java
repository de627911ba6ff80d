/*
 * Builds the composer listener of a feedback screen: each posted text becomes a pending comment
 * entry, keyed by the feedback's id and legacy post id, and is handed with the adapter to the
 * shared feedback controller.
 */
package com.facebook.feedback.ui;

import android.support.v4.app.Fragment;

import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.ufiservices.cache.PendingCommentInputEntry;

/**
 * Makes what the comment composer of a feedback screen tells: a posted text goes to the feedback
 * controller as the feedback's pending comment, and the adapter shows it.
 */
public class CommentComposerDelegateProvider extends AbstractAssistedProvider<CommentComposerView.Listener> {
  /** The request code is the photo picker's, for a composer that offers it. */
  public CommentComposerView.Listener get(Fragment fragment, GraphQLFeedback feedback,
      CommentAdapter adapter, int photoPickerRequestCode) {
    // The controller is looked up once per get, and every post made through the returned listener
    // goes through that instance.
    FeedbackController feedbackController = FeedbackController.getInstance(this);
    return text -> feedbackController.postComment(
        new PendingCommentInputEntry(feedback.getId(), feedback.getLegacyApiPostId(), text),
        null, adapter);
  }
}
