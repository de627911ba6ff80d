/*
 * A title bar inflated from its own layout that implements FbTitleBar with a title, a back control
 * and a single primary button. Clicks on the button and on the back control go to listeners set
 * later; until those are set, clicks do nothing. The spec last given to setButtonSpecs is kept so
 * that the click handler can report which spec was tapped.
 */
package com.facebook.composer.ui.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.TitleBarButtonSpec;

import java.util.List;

/** The composer's title bar: back button, title and one primary button. */
public class ComposerBaseTitleBar extends LinearLayout implements FbTitleBar {
  private final TextView titleView;
  private final Button primaryButton;
  private TitleBarButtonSpec primaryButtonSpec;
  private OnToolbarButtonListener toolbarButtonListener;
  private OnBackPressedListener backPressedListener;

  public ComposerBaseTitleBar(Context context) {
    // Passes null attributes, for a title bar created in code.
    this(context, null);
  }

  public ComposerBaseTitleBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(R.layout.composer_base_title_bar, this);
    titleView = (TextView) findViewById(R.id.title_bar_title);
    primaryButton = (Button) findViewById(R.id.title_bar_primary_button);
    primaryButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        // The null checks let clicks arrive safely before a listener is set.
        if (toolbarButtonListener != null) {
          toolbarButtonListener.onToolbarButtonClicked(view, primaryButtonSpec);
        }
      }
    });
    findViewById(R.id.title_bar_back).setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        if (backPressedListener != null) {
          backPressedListener.onBackPressed();
        }
      }
    });
  }

  @Override
  public void setTitle(String title) {
    titleView.setText(title);
  }

  /** Shows the first spec on the primary button; none hides it. */
  @Override
  public void setButtonSpecs(List<TitleBarButtonSpec> buttonSpecs) {
    // Only the first spec is used: with three specs, the first is shown and the other two are
    // dropped. An empty list clears the stored spec.
    primaryButtonSpec = buttonSpecs.isEmpty() ? null : buttonSpecs.get(0);
    primaryButton.setVisibility(primaryButtonSpec == null ? GONE : VISIBLE);
    if (primaryButtonSpec != null) {
      // Text and enabled state are copied now; later changes to the spec show only after
      // setButtonSpecs runs again.
      primaryButton.setText(primaryButtonSpec.getText());
      primaryButton.setEnabled(primaryButtonSpec.isEnabled());
    }
  }

  @Override
  public void setOnToolbarButtonListener(OnToolbarButtonListener listener) {
    this.toolbarButtonListener = listener;
  }

  @Override
  public void setOnBackPressedListener(OnBackPressedListener listener) {
    this.backPressedListener = listener;
  }
}
