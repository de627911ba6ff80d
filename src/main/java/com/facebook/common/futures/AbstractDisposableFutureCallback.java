/*
 * Base callback: deliverSuccess and deliverFailure are the public entry points and onSuccess and
 * onFailure are the hooks, so a subclass can change when delivery happens.
 */
package com.facebook.common.futures;

import javax.annotation.Nullable;

/**
 * A callback of a future. Subclasses override the protected hooks; whoever runs the future hands
 * its outcome to {@link #deliverSuccess} or {@link #deliverFailure}.
 */
public abstract class AbstractDisposableFutureCallback<T> {
  /**
   * Calls the hook at once, on the caller's thread.
   */
  public void deliverSuccess(@Nullable T result) {
    onSuccess(result);
  }

  public void deliverFailure(Throwable throwable) {
    onFailure(throwable);
  }

  protected abstract void onSuccess(@Nullable T result);

  protected abstract void onFailure(Throwable throwable);
}
