/*
 * Keeps the ordered comment list behind a feedback's comment view and redraws it after every
 * change. Each feedback load, cached or fresh, rebuilds the list in setComments. A comment that
 * the viewer posts arrives through onCommentLoaded and takes the place of its earlier copy. Both
 * paths end in notifyDataSetChanged, and getCount, getItem and getView read the same list, so the
 * view always shows its current content.
 */
package com.facebook.feedback.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.api.ufiservices.common.CommentOrderType;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.model.FeedOptimisticPublishState;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLFeedback;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments of a feedback, in order, then those the viewer posts here. A posted comment shows
 * at once with its state and is replaced, by its client request id, when the server has it.
 */
public class CommentAdapter extends BaseAdapter implements OnFeedbackLoadListener, OnCommentLoadListener {
  private final CommentOrderType orderType;
  private final int commentDisplayOptions;
  private final List<GraphQLComment> comments = new ArrayList<>();
  private CommentDelegate commentDelegate;
  private FeedbackCommentNavigationDelegate navigationDelegate;

  public CommentAdapter(CommentOrderType orderType, int commentDisplayOptions) {
    this.orderType = orderType;
    this.commentDisplayOptions = commentDisplayOptions;
  }

  public void setDelegates(CommentDelegate commentDelegate,
      FeedbackCommentNavigationDelegate navigationDelegate) {
    this.commentDelegate = commentDelegate;
    this.navigationDelegate = navigationDelegate;
  }

  @Override
  public void onFeedbackLoaded(GraphQLFeedback feedback) {
    setComments(feedback);
  }

  @Override
  public void onFeedbackFetched(GraphQLFeedback feedback) {
    setComments(feedback);
  }

  @Override
  public void onFeedbackLoadError(ServiceException serviceException) {
  }

  /** The feedback's comments; those posted here that the feedback lacks stay after them. */
  private void setComments(GraphQLFeedback feedback) {
    // Keeps the comments that carry a client request id and whose id the new feedback lacks; an id
    // that is still null counts as lacking. Example: the list [A, P], where P has request id r1
    // and no id, with the feedback [A, B] gives [A, B, P]. Once P has id X and the feedback holds
    // X, P is dropped and the feedback's copy is shown.
    List<GraphQLComment> posted = new ArrayList<>();
    for (GraphQLComment comment : comments) {
      if (comment.getClientRequestId() != null && !containsId(feedback, comment.getId())) {
        posted.add(comment);
      }
    }
    // Cleared only after the scan above, because that scan reads the old list.
    comments.clear();
    comments.addAll(feedback.getComments());
    comments.addAll(posted);
    notifyDataSetChanged();
  }

  /**
   * A null id never matches, not even a comment in the feedback whose id is also null.
   */
  private static boolean containsId(GraphQLFeedback feedback, String id) {
    if (id != null) {
      for (GraphQLComment comment : feedback.getComments()) {
        if (id.equals(comment.getId())) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public void onCommentLoaded(GraphQLComment comment) {
    // Looks for the earlier copy first by equality, then by client request id, so the server's
    // version of a posted comment takes the slot of its optimistic one; with no match it is
    // appended. The loop stops at the first id match, and a comment without a request id matches
    // only by equality.
    int index = comments.indexOf(comment);
    for (int i = 0; i < comments.size() && index < 0; i++) {
      String clientRequestId = comments.get(i).getClientRequestId();
      if (clientRequestId != null && clientRequestId.equals(comment.getClientRequestId())) {
        index = i;
      }
    }
    if (index < 0) {
      comments.add(comment);
    } else {
      comments.set(index, comment);
    }
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return comments.size();
  }

  @Override
  public GraphQLComment getItem(int position) {
    return comments.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The position is the id, so an item's id changes whenever a comment is inserted before it.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // Reuses the recycled row when there is one; a missing author or body shows as empty text.
    View view = convertView != null ? convertView
        : LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_row_view, parent, false);
    GraphQLComment comment = getItem(position);
    ((TextView) view.findViewById(R.id.comment_author)).setText(
        comment.getAuthor() == null ? null : comment.getAuthor().getName());
    ((TextView) view.findViewById(R.id.comment_body)).setText(
        comment.getBody() == null ? null : comment.getBody().getText());
    TextView state = (TextView) view.findViewById(R.id.comment_state);
    FeedOptimisticPublishState publishState = comment.getOptimisticPublishState();
    // The state line is hidden for comments with no optimistic state; FAILED shows the failed text
    // and any other state shows the posting text.
    state.setVisibility(publishState == null ? View.GONE : View.VISIBLE);
    if (publishState != null) {
      state.setText(publishState == FeedOptimisticPublishState.FAILED
          ? R.string.comment_state_failed : R.string.comment_state_posting);
    }
    return view;
  }
}
