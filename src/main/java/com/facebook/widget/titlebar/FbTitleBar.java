/*
 * Defines the title bar contract: callers set a title and button specs and register one listener
 * for button clicks and one for back presses, and a click reports both the clicked view and the
 * spec it was built from.
 */
package com.facebook.widget.titlebar;

import android.view.View;

import java.util.List;

/** A screen's title bar: a back button, a title and buttons given by their specs. */
public interface FbTitleBar {
  void setTitle(String title);

  void setButtonSpecs(List<TitleBarButtonSpec> buttonSpecs);

  void setOnToolbarButtonListener(OnToolbarButtonListener listener);

  void setOnBackPressedListener(OnBackPressedListener listener);

  /** Told when a button of the title bar is clicked. */
  interface OnToolbarButtonListener {
    void onToolbarButtonClicked(View view, TitleBarButtonSpec buttonSpec);
  }

  /** Told when the title bar's back button is clicked. */
  interface OnBackPressedListener {
    void onBackPressed();
  }
}
