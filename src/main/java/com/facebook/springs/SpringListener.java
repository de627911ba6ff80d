/*
 * Called with the spring after setCurrentValue and after every advance.
 */
package com.facebook.springs;

/** Told of each step of a spring's value. */
public interface SpringListener {
  void onSpringUpdate(Spring spring);
}
