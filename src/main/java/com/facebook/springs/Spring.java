/*
 * Simulates one damped spring that its SpringSystem moves frame by frame. setEndValue records
 * where the move starts and hands the spring to the system. The system's frames call advance,
 * which integrates in fixed 1 ms steps and notifies every listener once per call. The setters
 * return the spring so calls can be chained.
 */
package com.facebook.springs;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A damped spring that pulls its value towards its end value: each step the value accelerates by
 * tension times its distance from the end, less friction times its speed. Its system advances it
 * once a frame until it rests.
 */
public class Spring {
  private static final double DEFAULT_TENSION = 40;
  private static final double DEFAULT_FRICTION = 7;
  /** The value and its speed count as resting within these (value units, units a second). */
  private static final double REST_DISPLACEMENT = 0.005;
  private static final double REST_SPEED = 0.005;
  /** The integration step, in seconds. */
  private static final double STEP = 0.001;

  private final SpringSystem springSystem;
  /**
   * Copy-on-write, so notifyUpdate walks a snapshot and a listener may add listeners during the
   * loop.
   */
  private final CopyOnWriteArrayList<SpringListener> listeners = new CopyOnWriteArrayList<>();
  private SpringConfig config = SpringConfig.fromTensionAndFriction(DEFAULT_TENSION, DEFAULT_FRICTION);
  private boolean overshootClampingEnabled;
  private double currentValue;
  private double endValue;
  private double startValue;
  private double velocity;

  Spring(SpringSystem springSystem) {
    this.springSystem = springSystem;
  }

  public Spring setSpringConfig(SpringConfig config) {
    this.config = config;
    return this;
  }

  public Spring addListener(SpringListener listener) {
    listeners.add(listener);
    return this;
  }

  public Spring setOvershootClampingEnabled(boolean overshootClampingEnabled) {
    this.overshootClampingEnabled = overshootClampingEnabled;
    return this;
  }

  /** Puts the spring at rest at the value. */
  public Spring setCurrentValue(double value) {
    currentValue = value;
    // All three values equal with zero velocity make isAtRest true, so a spring the system is
    // still running stops on its next frame.
    startValue = value;
    endValue = value;
    velocity = 0;
    notifyUpdate();
    return this;
  }

  /** Sets the value the spring moves to, from where it is. */
  public Spring setEndValue(double value) {
    // Setting the end the spring already has does nothing and doesn't wake the system.
    if (value != endValue) {
      startValue = currentValue;
      endValue = value;
      springSystem.activate(this);
    }
    return this;
  }

  public double getCurrentValue() {
    return currentValue;
  }

  public boolean isAtRest() {
    return Math.abs(velocity) <= REST_SPEED && Math.abs(endValue - currentValue) <= REST_DISPLACEMENT;
  }

  /** Moves the spring on by the seconds given; false once it rests. */
  boolean advance(double seconds) {
    // Velocity changes first, then the value moves by the new velocity. With the defaults, moving
    // from 0 towards 1, one step gives acceleration 40, velocity 0.04 and value 0.00004; a 1/60 s
    // frame runs about 17 steps.
    for (double time = 0; time < seconds && !isAtRest(); time += STEP) {
      double acceleration =
          config.tension * (endValue - currentValue) - config.friction * velocity;
      velocity += acceleration * STEP;
      currentValue += velocity * STEP;
      if (overshootClampingEnabled && isOvershooting()) {
        break;
      }
    }
    boolean moving = true;
    // Settling snaps onto the end value with zero velocity, so a false return always leaves the
    // spring exactly at rest.
    if (isAtRest() || (overshootClampingEnabled && isOvershooting())) {
      currentValue = endValue;
      velocity = 0;
      moving = false;
    }
    notifyUpdate();
    return moving;
  }

  private boolean isOvershooting() {
    // From start 0 to end 1 it overshoots once the value passes 1, and from 1 to 0 once it drops
    // below 0. Equal start and end use the second test.
    return startValue < endValue ? currentValue > endValue : currentValue < endValue;
  }

  private void notifyUpdate() {
    for (SpringListener listener : listeners) {
      listener.onSpringUpdate(this);
    }
  }
}
