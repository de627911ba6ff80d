/*
 * Holds the hierarchy that a holder assigns and otherwise does nothing: attach and detach are
 * no-ops, nothing is ever set on the hierarchy, and touches are declined.
 */
package com.facebook.drawablehierarchy.controller;

import android.view.MotionEvent;

import com.facebook.drawablehierarchy.interfaces.DrawableHierarchy;
import com.facebook.drawablehierarchy.interfaces.DrawableHierarchyController;

import javax.annotation.Nullable;

/** A controller with nothing to load: its hierarchy keeps showing what it shows. */
public class StaticDrawableHierarchyController implements DrawableHierarchyController {
  @Nullable private DrawableHierarchy hierarchy;

  @Override
  @Nullable
  public DrawableHierarchy getHierarchy() {
    return hierarchy;
  }

  @Override
  public void setHierarchy(@Nullable DrawableHierarchy hierarchy) {
    this.hierarchy = hierarchy;
  }

  @Override
  public void onAttach() {
  }

  @Override
  public void onDetach() {
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Returning false lets a view that ORs this result with its own handling, as
    // SimpleDrawableHierarchyView does, fall back to ImageView's touch behaviour.
    return false;
  }
}
