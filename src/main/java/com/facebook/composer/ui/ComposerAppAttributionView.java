/*
 * A text view that shows the via-app string only after setAppName fills it with the name.
 */
package com.facebook.composer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.facebook.R;

/** Names the app the post is shared from, under the post. */
public class ComposerAppAttributionView extends TextView {
  public ComposerAppAttributionView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setAppName(String appName) {
    setText(getResources().getString(R.string.composer_via_app, appName));
    // The view becomes visible only once a name has been set.
    setVisibility(VISIBLE);
  }
}
