/*
 * Keeps one shared system that creates springs and drives the active ones from the Choreographer.
 * activate posts a frame callback only when the first spring joins. doFrame advances every active
 * spring by the real time since the last frame and drops those that settle. The callback reposts
 * itself while any spring remains, so activate must run on a Looper thread.
 */
package com.facebook.springs;

import android.view.Choreographer;

import com.facebook.inject.InjectorLike;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Makes springs and runs the moving ones on the UI thread's frame loop, one step a frame, until
 * they rest.
 */
public class SpringSystem implements Choreographer.FrameCallback {
  private static SpringSystem instance;

  private final Set<Spring> activeSprings = new LinkedHashSet<>();
  /**
   * -1 marks that there is no previous frame, so the first frame after activation assumes 1/60 s
   * instead of counting idle time.
   */
  private long lastFrameTimeNanos = -1;

  public static synchronized SpringSystem getInstance(InjectorLike injector) {
    if (instance == null) {
      instance = new SpringSystem();
    }
    return instance;
  }

  public Spring createSpring() {
    return new Spring(this);
  }

  void activate(Spring spring) {
    if (activeSprings.add(spring) && activeSprings.size() == 1) {
      lastFrameTimeNanos = -1;
      Choreographer.getInstance().postFrameCallback(this);
    }
  }

  @Override
  public void doFrame(long frameTimeNanos) {
    // Frames at 1,000,000,000 and 1,016,666,667 ns give 0.0167 s.
    double seconds = lastFrameTimeNanos < 0 ? 1 / 60.0 : (frameTimeNanos - lastFrameTimeNanos) / 1e9;
    lastFrameTimeNanos = frameTimeNanos;
    // Iterates a copy because settled springs are removed, and listeners may activate springs,
    // during the loop.
    for (Spring spring : new ArrayList<>(activeSprings)) {
      if (!spring.advance(seconds)) {
        activeSprings.remove(spring);
      }
    }
    if (!activeSprings.isEmpty()) {
      Choreographer.getInstance().postFrameCallback(this);
    }
  }
}
