/*
 * Tints its image with a colour state list, so the glyph's colour can change with view state; a
 * single colour is wrapped into a list that gives it for every state.
 */
package com.facebook.fbui.glyph;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An icon button; its image shows its state (selected or not). */
public class GlyphView extends ImageView {
  public GlyphView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setGlyphColor(int color) {
    setGlyphColor(ColorStateList.valueOf(color));
  }

  /** Tints the glyph's image; a colour state list tints each state (pressed or not) apart. */
  public void setGlyphColor(ColorStateList colors) {
    setImageTintList(colors);
  }
}
