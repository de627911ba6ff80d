/*
 * Holds a spring's tension and friction, which Spring's step math reads directly; the factory only
 * calls the constructor.
 */
package com.facebook.springs;

/** A spring's stiffness (tension) and damping (friction). */
public class SpringConfig {
  final double tension;
  final double friction;

  public SpringConfig(double tension, double friction) {
    this.tension = tension;
    this.friction = friction;
  }

  public static SpringConfig fromTensionAndFriction(double tension, double friction) {
    return new SpringConfig(tension, friction);
  }
}
