/*
 * Batches releases into a single task posted on the main looper. A releasable cancelled before
 * that task runs is not released.
 */
package com.facebook.drawablehierarchy.components;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Releases on the next turn of the UI thread's looper, so a view that is detached and attached
 * again at once (as in a scrolling list) keeps its image. Used on the UI thread only.
 */
public class DeferredReleaser {
  /** What is released. */
  public interface Releasable {
    void release();
  }

  private final Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Insertion order is release order, and scheduling the same releasable twice keeps one entry.
   */
  private final Set<Releasable> pending = new LinkedHashSet<>();
  private final Runnable releaseRunnable = () -> {
    // The set is copied and cleared first, so a release that schedules again starts a new batch
    // and a new post.
    Releasable[] releasables = pending.toArray(new Releasable[0]);
    pending.clear();
    for (Releasable releasable : releasables) {
      releasable.release();
    }
  };

  public void scheduleDeferredRelease(Releasable releasable) {
    // Only the item that makes the set non-empty posts the task; later ones join that batch. For
    // example, A and B scheduled before the task runs are released together.
    if (pending.add(releasable) && pending.size() == 1) {
      handler.post(releaseRunnable);
    }
  }

  public void cancelDeferredRelease(Releasable releasable) {
    // Removing the last item leaves the posted task to run over an empty set.
    pending.remove(releasable);
  }
}
