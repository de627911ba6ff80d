/*
 * Tracks one touch stream from down to up or cancel in a few fields, and calls the click listener
 * on an up only if the touch stayed within the touch slop on both axes and lasted less than the
 * long-press timeout. Every event is reported as handled.
 */
package com.facebook.drawablehierarchy.gestures;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import javax.annotation.Nullable;

/** Tells its listener of a tap: a touch that ends near where it began, before a long press. */
public class GestureDetector {
  /** Told of a tap; returns whether it handled it. */
  public interface ClickListener {
    boolean onClick();
  }

  private final int touchSlop;
  @Nullable private ClickListener clickListener;
  private boolean capturingGesture;
  private float downX;
  private float downY;
  private long downTime;

  GestureDetector(int touchSlop) {
    this.touchSlop = touchSlop;
  }

  public static GestureDetector newInstance(Context context) {
    // The scaled touch slop is in pixels for this device's density.
    return new GestureDetector(ViewConfiguration.get(context).getScaledTouchSlop());
  }

  public void setClickListener(@Nullable ClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public boolean isCapturingGesture() {
    return capturingGesture;
  }

  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        capturingGesture = true;
        downX = event.getX();
        downY = event.getY();
        downTime = event.getEventTime();
        break;
      case MotionEvent.ACTION_MOVE:
        // With a slop of 8 px and a down at (100,100), a move to (105,109) ends the tap because 9
        // exceeds 8; later moves back can't restore it.
        if (Math.abs(event.getX() - downX) > touchSlop
            || Math.abs(event.getY() - downY) > touchSlop) {
          capturingGesture = false;
        }
        break;
      case MotionEvent.ACTION_UP:
        if (capturingGesture
            && event.getEventTime() - downTime < ViewConfiguration.getLongPressTimeout()
            && clickListener != null) {
          clickListener.onClick();
        }
        capturingGesture = false;
        break;
      case MotionEvent.ACTION_CANCEL:
        capturingGesture = false;
        break;
      default:
        break;
    }
    return true;
  }
}
