/*
 * Owns one hierarchy for life and at most one controller at a time, and tracks whether the view is
 * attached so a controller set later is brought into the right state. Attach, detach and touch
 * events reach the current controller if there is one.
 */
package com.facebook.drawablehierarchy.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.facebook.drawablehierarchy.interfaces.DrawableHierarchy;
import com.facebook.drawablehierarchy.interfaces.DrawableHierarchyController;

import javax.annotation.Nullable;

/**
 * Joins a hierarchy to its controller for a view: the view passes on its attach, detach and touch
 * events, and draws the top-level drawable.
 */
public class DrawableHierarchyHolder<DH extends DrawableHierarchy> {
  private final DH hierarchy;
  @Nullable private DrawableHierarchyController controller;
  /**
   * Mirrors the view's last attach or detach call; setController reads it to decide whether to
   * attach or detach a controller.
   */
  private boolean attached;

  private DrawableHierarchyHolder(DH hierarchy) {
    this.hierarchy = hierarchy;
  }

  public static <DH extends DrawableHierarchy> DrawableHierarchyHolder<DH> create(DH hierarchy,
      Context context) {
    return new DrawableHierarchyHolder<DH>(hierarchy);
  }

  public DH getHierarchy() {
    return hierarchy;
  }

  public Drawable getTopLevelDrawable() {
    return hierarchy.getTopLevelDrawable();
  }

  @Nullable
  public DrawableHierarchyController getController() {
    return controller;
  }

  /** The previous controller is detached and leaves the hierarchy; the new one takes it. */
  public void setController(@Nullable DrawableHierarchyController controller) {
    if (this.controller != null) {
      if (attached) {
        // The old controller is detached while it still has the hierarchy, and only then loses it.
        this.controller.onDetach();
      }
      this.controller.setHierarchy(null);
    }
    this.controller = controller;
    if (controller != null) {
      // The hierarchy is set before onAttach so the controller has it when it starts.
      controller.setHierarchy(hierarchy);
      if (attached) {
        controller.onAttach();
      }
    }
  }

  public void onAttach() {
    attached = true;
    if (controller != null) {
      controller.onAttach();
    }
  }

  public void onDetach() {
    attached = false;
    if (controller != null) {
      controller.onDetach();
    }
  }

  public boolean onTouchEvent(MotionEvent event) {
    return controller != null && controller.onTouchEvent(event);
  }
}
