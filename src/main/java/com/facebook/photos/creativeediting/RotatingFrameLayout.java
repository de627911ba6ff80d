/*
 * Keeps a count of quarter turns and turns itself by setting its own rotation and scale. Both
 * rotate() and a size change go through applyRotation(), which works the scale out again from the
 * current width and height.
 */
package com.facebook.photos.creativeediting;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame whose content turns a quarter clockwise on each rotate, shrunk on the sideways turns so
 * that it still fits. Touches reach the children in their own, turned, coordinates.
 */
public class RotatingFrameLayout extends FrameLayout {
  /**
   * Quarter turns so far, kept in 0 to 3 by the modulo in rotate(); turn n is drawn at n × 90
   * degrees.
   */
  private int quarterTurns;

  public RotatingFrameLayout(Context context) {
    super(context);
  }

  public RotatingFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void rotate() {
    quarterTurns = (quarterTurns + 1) % 4;
    applyRotation();
  }

  @Override
  protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    super.onSizeChanged(width, height, oldWidth, oldHeight);
    applyRotation();
  }

  private void applyRotation() {
    float scale = 1;
    if (quarterTurns % 2 == 1 && getWidth() > 0 && getHeight() > 0) {
      // For a 400 by 300 view turned once, the scale is min(400/300, 300/400) = 0.75, so the
      // turned 300 by 400 content shrinks to 225 by 300 and fits. Before the first layout the
      // width and height are 0, so the scale stays 1 until onSizeChanged applies it again.
      scale = Math.min((float) getWidth() / getHeight(), (float) getHeight() / getWidth());
    }
    setRotation(quarterTurns * 90);
    setScaleX(scale);
    setScaleY(scale);
  }
}
