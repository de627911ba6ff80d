/*
 * Inflates its progress, message and retry views from a layout and switches between three states:
 * loading shows only progress, loaded hides everything, and error shows the message and the retry
 * button. The retry click is wired anew on each showError call, replacing the previous listener.
 */
package com.facebook.widget.loadingindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;

/** Shows that something loads, or that loading failed, with a message and a retry button. */
public class LoadingIndicatorView extends LinearLayout {
  /** Told when the user taps retry after a failed load. */
  public interface RetryClickedListener {
    void onRetryClicked();
  }

  private final View progress;
  private final TextView message;
  private final Button retryButton;

  public LoadingIndicatorView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    // The layout must contain the three ids looked up below; the views are found once and held for
    // the life of this view.
    LayoutInflater.from(context).inflate(R.layout.loading_indicator_view, this);
    progress = findViewById(R.id.loading_indicator_progress);
    message = (TextView) findViewById(R.id.loading_indicator_message);
    retryButton = (Button) findViewById(R.id.loading_indicator_retry);
  }

  public void showLoading() {
    progress.setVisibility(VISIBLE);
    message.setVisibility(GONE);
    retryButton.setVisibility(GONE);
  }

  public void showLoaded() {
    progress.setVisibility(GONE);
    message.setVisibility(GONE);
    // Loaded hides all three views, leaving the indicator with nothing visible.
    retryButton.setVisibility(GONE);
  }

  public void showError(CharSequence errorMessage, final RetryClickedListener listener) {
    progress.setVisibility(GONE);
    message.setText(errorMessage);
    message.setVisibility(VISIBLE);
    retryButton.setVisibility(VISIBLE);
    // The button keeps this listener until the next showError replaces it.
    retryButton.setOnClickListener(view -> listener.onRetryClicked());
  }
}
