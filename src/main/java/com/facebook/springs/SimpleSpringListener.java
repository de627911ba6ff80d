/*
 * Implements SpringListener with an empty update for subclasses to override.
 */
package com.facebook.springs;

/** A spring listener that does nothing until overridden. */
public class SimpleSpringListener implements SpringListener {
  @Override
  public void onSpringUpdate(Spring spring) {
  }
}
