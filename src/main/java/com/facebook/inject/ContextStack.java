/*
 * Per-thread context nesting, falling back to the application context when the thread has entered
 * none.
 */
package com.facebook.inject;

import android.content.Context;

import java.util.ArrayDeque;

/** The contexts that the current thread has entered (see {@link ContextScope}), innermost first. */
public class ContextStack {
  private final Context applicationContext;
  /**
   * Each thread gets its own deque, so contexts entered on one thread stay invisible to others.
   */
  private final ThreadLocal<ArrayDeque<Context>> contexts = ThreadLocal.withInitial(ArrayDeque::new);

  ContextStack(Context applicationContext) {
    this.applicationContext = applicationContext;
  }

  /** The innermost context entered, else the application's. */
  public Context getContext() {
    Context context = contexts.get().peek();
    return context == null ? applicationContext : context;
  }

  void push(Context context) {
    contexts.get().push(context);
  }

  void pop() {
    // Popping with nothing entered throws NoSuchElementException, so pushes and pops must pair on
    // one thread.
    contexts.get().pop();
  }
}
