/*
 * Builds in code a centered vertical layout holding a spinner and a message view, exactly one of
 * which is visible at a time. It starts by showing the message, and showProgress switches between
 * the two.
 */
package com.facebook.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A list's empty view: a spinner while the list loads, else a message. */
public class EmptyListViewItem extends LinearLayout {
  private final ProgressBar progressBar;
  private final TextView messageView;

  public EmptyListViewItem(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    setGravity(Gravity.CENTER);
    progressBar = new ProgressBar(context);
    messageView = new TextView(context);
    addView(progressBar);
    addView(messageView);
    // Starts in message mode, so the message view shows, empty, until setMessage or
    // showProgress(true) is called.
    showProgress(false);
  }

  public void showProgress(boolean showProgress) {
    progressBar.setVisibility(showProgress ? VISIBLE : GONE);
    messageView.setVisibility(showProgress ? GONE : VISIBLE);
  }

  public void setMessage(CharSequence message) {
    messageView.setText(message);
  }
}
