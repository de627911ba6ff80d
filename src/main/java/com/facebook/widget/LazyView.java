/*
 * Wraps a ViewStub so the view is inflated on the first getView call, cached, and handed once to
 * an optional callback; later calls return the cached view without touching the stub again.
 */
package com.facebook.widget;

import android.view.View;
import android.view.ViewStub;

import javax.annotation.Nullable;

/** A view that its stub inflates on first use. */
public class LazyView<T extends View> {
  private final ViewStub stub;
  @Nullable private final OnInflateRunner onInflateRunner;
  @Nullable private T view;

  public LazyView(ViewStub stub, @Nullable OnInflateRunner onInflateRunner) {
    this.stub = stub;
    this.onInflateRunner = onInflateRunner;
  }

  public boolean isInflated() {
    return view != null;
  }

  @SuppressWarnings("unchecked")
  public T getView() {
    if (view == null) {
      // The cast is unchecked, so T must match the root of the stub's layout.
      view = (T) stub.inflate();
      if (onInflateRunner != null) {
        onInflateRunner.onInflate(view);
      }
    }
    return view;
  }

  /** Runs on the view once it is inflated. */
  public interface OnInflateRunner {
    void onInflate(View view);
  }
}
