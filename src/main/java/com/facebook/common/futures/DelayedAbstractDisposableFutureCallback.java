/*
 * Callback that can switch from calling its hooks directly to posting them on the main looper;
 * delay takes effect only if it is called before the outcome arrives.
 */
package com.facebook.common.futures;

import android.os.Handler;
import android.os.Looper;

import javax.annotation.Nullable;

/**
 * A callback that, once {@link #delay()} is called, hands its outcome over on a later turn of the
 * main looper, after the work that is running when the outcome arrives.
 */
public abstract class DelayedAbstractDisposableFutureCallback<T>
    extends AbstractDisposableFutureCallback<T> {
  private final Handler handler = new Handler(Looper.getMainLooper());
  private boolean delayed;

  public final void delay() {
    this.delayed = true;
  }

  @Override
  public final void deliverSuccess(@Nullable T result) {
    // Once delayed, the hook runs on the main thread even when the outcome comes from a background
    // thread; otherwise it runs on the delivering thread.
    if (delayed) {
      handler.post(() -> onSuccess(result));
    } else {
      onSuccess(result);
    }
  }

  @Override
  public final void deliverFailure(Throwable throwable) {
    if (delayed) {
      handler.post(() -> onFailure(throwable));
    } else {
      onFailure(throwable);
    }
  }
}
