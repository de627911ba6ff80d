/*
 * Lets the viewer type and post a comment. The post button starts disabled in onFinishInflate and
 * turns on with the first loaded or fetched feedback; a tap hands the trimmed text to the listener
 * and clears the field.
 */
package com.facebook.feedback.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.ipc.media.MediaItem;

/** Where the viewer types a comment and posts it; posting opens once the feedback has loaded. */
public class CommentComposerView extends LinearLayout implements OnFeedbackLoadListener {
  /** Told of the text the viewer posts. */
  public interface Listener {
    void onCommentPosted(String text);
  }

  private EditText input;
  private Button postButton;
  private Listener listener;
  private MediaItem mediaItem;

  public CommentComposerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    input = (EditText) findViewById(R.id.feedback_comment_input);
    postButton = (Button) findViewById(R.id.feedback_comment_post);
    // Stays disabled until a feedback callback arrives, and a load error leaves it disabled.
    postButton.setEnabled(false);
    postButton.setOnClickListener(view -> {
      // Whitespace-only text posts nothing and leaves the field as typed. The listener must be set
      // before the first post, because it is called without a check.
      String text = input.getText().toString().trim();
      if (!text.isEmpty()) {
        listener.onCommentPosted(text);
        input.setText("");
      }
    });
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  /** The photo the viewer picked in the photo picker; it is kept, as comments post text only. */
  public void setMediaItem(MediaItem mediaItem) {
    this.mediaItem = mediaItem;
  }

  /** Whether the point, in this view's coordinates, lies on the text the viewer types. */
  public boolean isScrollableAt(float x, float y) {
    // getHitRect gives the field's rectangle in this view's coordinates, the same coordinates as
    // the point; the point is truncated to whole pixels.
    Rect bounds = new Rect();
    input.getHitRect(bounds);
    return bounds.contains((int) x, (int) y);
  }

  @Override
  public void onFeedbackLoaded(GraphQLFeedback feedback) {
    postButton.setEnabled(true);
  }

  @Override
  public void onFeedbackFetched(GraphQLFeedback feedback) {
    postButton.setEnabled(true);
  }

  @Override
  public void onFeedbackLoadError(ServiceException serviceException) {
  }
}
