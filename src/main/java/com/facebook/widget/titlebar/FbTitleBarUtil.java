/*
 * Finds the title bar under a view by its titlebar id and copies the hosting activity's title into
 * it.
 */
package com.facebook.widget.titlebar;

import android.app.Activity;
import android.view.View;

import com.facebook.R;

/** Sets up the title bar of a screen's view. */
public class FbTitleBarUtil {
  /** The title bar under the view, if it has one, shows the title of the view's activity. */
  public static void initTitleBar(View view) {
    FbTitleBar titleBar = (FbTitleBar) view.findViewById(R.id.titlebar);
    if (titleBar != null) {
      // The view's context must be an Activity, or the cast fails; a null activity title becomes
      // the string "null".
      titleBar.setTitle(String.valueOf(((Activity) view.getContext()).getTitle()));
    }
  }
}
