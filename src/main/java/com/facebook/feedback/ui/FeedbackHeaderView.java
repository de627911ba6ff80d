/*
 * Shows the feedback's like count and like button and reports taps on them to the listener. Both
 * load callbacks go through bind, which stores the feedback that the click handlers pass on, so a
 * fresh fetch replaces cached data. A load error leaves the last state in place.
 */
package com.facebook.feedback.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.model.GraphQLFeedback;

/** The top of the feedback screen: the like count, which opens the likers, and the like button. */
public class FeedbackHeaderView extends LinearLayout implements OnFeedbackLoadListener {
  /** Told when the user taps the like button or the like count. */
  public interface Listener {
    void onLikeClicked(GraphQLFeedback feedback);

    void onLikersClicked(GraphQLFeedback feedback);
  }

  private TextView likeCountView;
  private Button likeButton;
  private Listener listener;
  private GraphQLFeedback feedback;

  public FeedbackHeaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    likeCountView = (TextView) findViewById(R.id.feedback_like_count);
    likeButton = (Button) findViewById(R.id.feedback_like_button);
    // Disabled until bind runs, so the like handler always has a feedback to pass.
    likeButton.setEnabled(false);
    likeButton.setOnClickListener(view -> listener.onLikeClicked(feedback));
    likeCountView.setOnClickListener(view -> {
      // The count can be tapped before any load, so it checks for a feedback itself.
      if (feedback != null) {
        listener.onLikersClicked(feedback);
      }
    });
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  @Override
  public void onFeedbackLoaded(GraphQLFeedback feedback) {
    bind(feedback);
  }

  @Override
  public void onFeedbackFetched(GraphQLFeedback feedback) {
    bind(feedback);
  }

  @Override
  public void onFeedbackLoadError(ServiceException serviceException) {
  }

  private void bind(GraphQLFeedback feedback) {
    this.feedback = feedback;
    // The count picks the plural form and is also the format argument; in English, 1 picks the
    // singular text and 5 the plural.
    likeCountView.setText(getResources().getQuantityString(
        R.plurals.feedback_like_count, feedback.getLikeCount(), feedback.getLikeCount()));
    likeButton.setEnabled(true);
    // The selection state and the label both follow whether the viewer likes the feedback.
    likeButton.setSelected(feedback.getDoesViewerLike());
    likeButton.setText(feedback.getDoesViewerLike() ? R.string.feedback_liked : R.string.feedback_like);
  }
}
