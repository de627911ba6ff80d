/*
 * Builds a horizontal row in code. Its first child is a vertical column holding a bold title and a
 * plain subtitle. Any children added after construction, such as those a layout puts inside the
 * view, follow that column, and the theme setter works only on them.
 */
package com.facebook.fbui.widget.contentview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row with a title and a subtitle, followed by its action button (the views its layout puts
 * inside it).
 */
public class ContentViewWithButton extends LinearLayout {
  /** The action button's look. NONE leaves the button without a background of its own. */
  public enum Theme {
    NONE
  }

  private final TextView titleView;
  private final TextView subtitleView;

  public ContentViewWithButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    LinearLayout texts = new LinearLayout(context);
    texts.setOrientation(VERTICAL);
    titleView = new TextView(context);
    titleView.setTypeface(Typeface.DEFAULT_BOLD);
    subtitleView = new TextView(context);
    texts.addView(titleView);
    texts.addView(subtitleView);
    // Width 0 with weight 1 makes the text column take whatever width is left once the other
    // children are measured, so the trailing views keep their natural size.
    addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
  }

  public void setTitleText(CharSequence title) {
    titleView.setText(title);
  }

  public void setSubtitleText(CharSequence subtitle) {
    subtitleView.setText(subtitle);
  }

  public void setActionButtonTheme(Theme theme) {
    // Starts at 1 because index 0 is the text column added in the constructor, and its background
    // must stay as it is. Every child added later sits at index 1 or above.
    for (int i = 1; i < getChildCount(); i++) {
      getChildAt(i).setBackground(null);
    }
  }
}
