package com.facebook.widget.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/** The bar at the top of a screen: its title, then its buttons, whose taps go to one listener. */
public class FbTitleBar extends LinearLayout {
  /** Hears the taps on the bar's buttons. */
  public interface OnToolbarButtonListener {
    void onToolbarButtonClicked(View view, TitleBarButtonSpec titleBarButtonSpec);
  }

  private final TextView titleView;
  private OnToolbarButtonListener listener;

  public FbTitleBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    setGravity(Gravity.CENTER_VERTICAL);
    titleView = new TextView(context);
    addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
  }

  public void setTitle(CharSequence title) {
    titleView.setText(title);
  }

  /** Shows one button for each spec, in place of the former ones. */
  public void setButtonSpecs(List<TitleBarButtonSpec> buttonSpecs) {
    removeViews(1, getChildCount() - 1);
    for (final TitleBarButtonSpec spec : buttonSpecs) {
      Button button = new Button(getContext());
      button.setText(spec.getText());
      button.setOnClickListener(view -> {
        if (listener != null) {
          listener.onToolbarButtonClicked(view, spec);
        }
      });
      addView(button);
    }
  }

  public void setOnToolbarButtonListener(OnToolbarButtonListener listener) {
    this.listener = listener;
  }
}
