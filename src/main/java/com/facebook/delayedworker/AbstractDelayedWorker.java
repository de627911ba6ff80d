/*
 * Base for deferred work: start stores the context, then calls onCreate and then onRun, both on
 * the caller's thread.
 */
package com.facebook.delayedworker;

import android.content.Context;

import com.facebook.inject.InjectableComponentWithContext;

/** Work that the app runs later, in a context: each run creates the worker, then runs it. */
public abstract class AbstractDelayedWorker implements InjectableComponentWithContext {
  private Context context;

  /** Gives the worker its context, then calls onCreate and onRun. */
  public final void start(Context context) {
    this.context = context;
    onCreate();
    onRun();
  }

  public abstract void onCreate();

  public abstract void onRun();

  @Override
  public final Context getContext() {
    // Null until start has run. Inside onCreate and onRun it is always set.
    return context;
  }
}
