/*
 * Lifecycle a holder drives: it sets or clears the hierarchy, brings attach and detach calls as
 * the view is attached or detached, and passes touches on.
 */
package com.facebook.drawablehierarchy.interfaces;

import android.view.MotionEvent;

import javax.annotation.Nullable;

/** Loads an image view's content into its hierarchy while the view is attached. */
public interface DrawableHierarchyController {
  @Nullable
  DrawableHierarchy getHierarchy();

  void setHierarchy(@Nullable DrawableHierarchy hierarchy);

  void onAttach();

  void onDetach();

  /** Returns whether the controller handled the event. */
  boolean onTouchEvent(MotionEvent event);
}
