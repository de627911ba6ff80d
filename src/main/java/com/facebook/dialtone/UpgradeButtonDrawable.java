/*
 * Paints a rounded button holding the controller's upgrade label, centred horizontally near the
 * bottom of its bounds and sized from the measured text on every draw. The label is read once, at
 * construction. The first draw logs the caller name.
 */
package com.facebook.dialtone;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.facebook.debug.log.BLog;

/**
 * The upgrade button over a degraded image in the data-saving mode: a labelled button at the
 * bottom centre. A tap on the image upgrades (DialtoneController.upgrade).
 */
public class UpgradeButtonDrawable extends Drawable {
  private static final int BUTTON_COLOR = 0xFF1565C0;
  private static final int TEXT_COLOR = 0xFFFFFFFF;
  private static final float TEXT_SIZE = 28f;
  private static final float PADDING = 12f;

  private final String label;
  private final String callerName;
  /**
   * One Paint serves both layers: draw switches its colour between button and text, and setAlpha
   * and setColorFilter affect both.
   */
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF button = new RectF();
  private boolean shown;

  public UpgradeButtonDrawable(DialtoneController dialtoneController, String callerName) {
    this.label = dialtoneController.getUpgradeButtonText();
    this.callerName = callerName;
    paint.setTextSize(TEXT_SIZE);
  }

  @Override
  public void draw(Canvas canvas) {
    // The log is written on the first draw only, not on every frame.
    if (!shown) {
      shown = true;
      BLog.log(UpgradeButtonDrawable.class, "upgrade button shown for %s", callerName);
    }
    Rect bounds = getBounds();
    // Example: a label measuring 100 px gives a button 124 px wide and 52 px tall (28 + 2 × 12),
    // whose bottom edge sits 12 px above the bounds' bottom.
    float width = paint.measureText(label) + 2 * PADDING;
    float height = TEXT_SIZE + 2 * PADDING;
    button.set(bounds.exactCenterX() - width / 2, bounds.bottom - height - PADDING,
        bounds.exactCenterX() + width / 2, bounds.bottom - PADDING);
    paint.setColor(BUTTON_COLOR);
    canvas.drawRoundRect(button, PADDING / 2, PADDING / 2, paint);
    paint.setColor(TEXT_COLOR);
    // The text's baseline sits PADDING plus the font's descent above the button's bottom edge, so
    // descenders stay inside the button.
    canvas.drawText(label, button.left + PADDING, button.bottom - PADDING - paint.descent(), paint);
  }

  @Override
  public void setAlpha(int alpha) {
    paint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity() {
    // Reported as translucent because the button covers only part of the bounds.
    return PixelFormat.TRANSLUCENT;
  }
}
