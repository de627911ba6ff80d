/*
 * Presses views by sending a real down and up touch pair through the activity's
 * dispatchTouchEvent, so the whole view hierarchy's touch handling runs rather than a direct
 * click. press turns the given fractions into window coordinates and holds for the given time. tap
 * is a press at the centre held for 50 ms.
 */
package com.facebook.testing;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** A finger on the screen: touches dispatched through the activity's window, as a screen sends them. */
public final class Fingers {
  private Fingers() {
  }

  /** Scrolls the view into sight, then presses it at the fractions of its size, holds and lifts. */
  public static void press(Activity activity, View view, float x, float y, long heldMillis) {
    // Idling first lets pending layout run, so the view's size and position are current.
    ShadowLooper.idleMainLooper();
    view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
    int[] at = new int[2];
    view.getLocationInWindow(at);
    // Fractions become window pixels: a 200-wide view at window x 40 with x = 0.5 is pressed at
    // 140.
    x = at[0] + view.getWidth() * x;
    y = at[1] + view.getHeight() * y;
    long down = SystemClock.uptimeMillis();
    activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
    // Advances the main looper by the hold time, which runs any delayed work that falls due while
    // the finger is down.
    ShadowLooper.idleMainLooper(heldMillis, TimeUnit.MILLISECONDS);
    activity.dispatchTouchEvent(
        MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    ShadowLooper.idleMainLooper();
  }

  /** A short tap on the view's centre. */
  public static void tap(Activity activity, View view) {
    press(activity, view, 0.5f, 0.5f, 50);
  }
}
