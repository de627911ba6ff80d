/*
 * Turns touch events into rotation updates for a listener. A second finger going down records the
 * starting angle and asks onRotateBegin whether to track. Each move then reports the normalized
 * change since the last angle the listener took, and any finger lifting, or a cancel, ends
 * tracking. focusX and focusY are set as a side effect of each angle read.
 */
package com.facebook.friendsharing.raven.base;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Detects a two-finger rotation: the turn of the line between the first two pointers, reported
 * as a change in degrees (counter-clockwise on screen positive) since the last reported event.
 */
public class RotateGestureDetector {
  private final SimpleOnRotateGestureListener listener;
  private boolean inProgress;
  private float previousAngle;
  private float rotationDelta;
  private float focusX;
  private float focusY;

  public RotateGestureDetector(Context context, SimpleOnRotateGestureListener listener) {
    this.listener = listener;
  }

  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_POINTER_DOWN:
        if (event.getPointerCount() == 2) {
          previousAngle = angle(event);
          rotationDelta = 0;
          // A third finger does not restart tracking, because only a pointer count of exactly 2
          // begins it.
          inProgress = listener.onRotateBegin(this);
        }
        break;
      case MotionEvent.ACTION_MOVE:
        if (inProgress && event.getPointerCount() >= 2) {
          float angle = angle(event);
          // Example: going from 170 to -170 degrees gives a raw change of -340, which normalizes
          // to 20.
          rotationDelta = normalize(angle - previousAngle);
          // The base angle moves only when onRotate takes the event. Otherwise the next delta
          // keeps counting from the old base, so the default listener sees the total turn since
          // the start.
          if (listener.onRotate(this)) {
            previousAngle = angle;
          }
        }
        break;
      case MotionEvent.ACTION_POINTER_UP:
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        inProgress = false;
        break;
      default:
        break;
    }
    return true;
  }

  public float getRotationDelta() {
    return rotationDelta;
  }

  public float getFocusX() {
    return focusX;
  }

  public float getFocusY() {
    return focusY;
  }

  private float angle(MotionEvent event) {
    // Pointer 0 at (0, 100) and pointer 1 at (100, 0) give atan2(100, 100), which is 45 degrees:
    // pointer 1 sits up and to the right.
    float x0 = event.getX(0);
    float y0 = event.getY(0);
    float x1 = event.getX(1);
    float y1 = event.getY(1);
    focusX = (x0 + x1) / 2;
    focusY = (y0 + y1) / 2;
    // Screen y grows downwards, so the sign is turned to count counter-clockwise as positive.
    return (float) Math.toDegrees(Math.atan2(y0 - y1, x1 - x0));
  }

  private static float normalize(float degrees) {
    while (degrees > 180) {
      degrees -= 360;
    }
    while (degrees < -180) {
      degrees += 360;
    }
    return degrees;
  }

  /** Told of a rotation; each hook returns whether it took the event. */
  public static class SimpleOnRotateGestureListener {
    public boolean onRotateBegin(RotateGestureDetector detector) {
      return true;
    }

    public boolean onRotate(RotateGestureDetector detector) {
      return false;
    }
  }
}
