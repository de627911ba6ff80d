/*
 * Adds a global-layout listener that removes itself before it runs the task, so the runnable runs
 * once even when layouts keep coming.
 */
package com.facebook.photos.galleryutil;

import android.view.View;
import android.view.ViewTreeObserver;

/** Runs code once, at the next layout of a view's tree. */
public class GlobalOnLayoutHelper {
  public static void runOnNextLayout(final View view, final Runnable runnable) {
    view.getViewTreeObserver().addOnGlobalLayoutListener(
        new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            // Removed first, so a layout that the runnable itself triggers does not run the
            // runnable again.
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            runnable.run();
          }
        });
  }
}
