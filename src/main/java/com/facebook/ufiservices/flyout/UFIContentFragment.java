/*
 * Defines what a flyout container may ask of its content: touch and scroll handling, shown and
 * hidden notices, the composer and footer views, and a perf marker name.
 */
package com.facebook.ufiservices.flyout;

import android.view.View;

import com.facebook.fbui.draggable.Direction;

/** The content that a flyout container shows, such as a story's feedback. */
public interface UFIContentFragment {
  boolean isInterceptingTouch();

  void onFlyoutShown();

  void onFlyoutHidden();

  boolean canScrollInDirection(float x, float y, Direction direction);

  View getComposerView();

  void addFooterView(View footerView);

  String getPerfMarkerName();
}
