/*
 * Names the two vertical directions a drag can take.
 */
package com.facebook.fbui.draggable;

/** The direction of a drag. */
public enum Direction {
  UP,
  DOWN
}
