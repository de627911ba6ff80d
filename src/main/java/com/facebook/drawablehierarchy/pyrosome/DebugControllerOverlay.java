/*
 * Paints a red outline round its bounds and, across the top, a translucent dark band with the
 * controller id in white; it shares one Paint, so each draw resets style and colour before use.
 */
package com.facebook.drawablehierarchy.pyrosome;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** Shows, over an image, the id of the controller that loads it (view diagnostics). */
public class DebugControllerOverlay extends Drawable {
  private static final int TEXT_SIZE = 24;

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private String controllerId = "none";

  public void setControllerId(String controllerId) {
    this.controllerId = controllerId;
    invalidateSelf();
  }

  @Override
  public void draw(Canvas canvas) {
    Rect bounds = getBounds();
    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(Color.RED);
    canvas.drawRect(bounds, paint);
    paint.setStyle(Paint.Style.FILL);
    // Alpha 0x99 is 153 of 255, so the image shows through the band.
    paint.setColor(Color.argb(0x99, 0, 0, 0));
    // The band is TEXT_SIZE + 8 = 32 px tall, and the text's baseline sits at top + 24, 4 px in
    // from the left edge.
    canvas.drawRect(bounds.left, bounds.top, bounds.right, bounds.top + TEXT_SIZE + 8, paint);
    paint.setColor(Color.WHITE);
    paint.setTextSize(TEXT_SIZE);
    canvas.drawText("id: " + controllerId, bounds.left + 4, bounds.top + TEXT_SIZE, paint);
  }

  @Override
  public void setAlpha(int alpha) {
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
