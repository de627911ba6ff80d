/*
 * Subclasses Button with only the layout-inflation constructor, passing context and attributes
 * straight through.
 */
package com.facebook.resources.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** The app's button. */
public class FbButton extends Button {
  public FbButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
