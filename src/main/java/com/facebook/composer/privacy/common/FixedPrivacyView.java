/*
 * Plain text view that shows the fixed audience label passed to bind, storing nothing else.
 */
package com.facebook.composer.privacy.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Shows the audience that the target fixes. */
public class FixedPrivacyView extends TextView {
  public FixedPrivacyView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void bind(String fixedPrivacyData) {
    setText(fixedPrivacyData);
  }
}
