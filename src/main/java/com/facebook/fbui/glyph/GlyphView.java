package com.facebook.fbui.glyph;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An icon button; its image shows its state (selected or not). */
public class GlyphView extends ImageView {
  public GlyphView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
