/*
 * A single thread's nesting of injectors, pushed and popped by the scope classes.
 */
package com.facebook.inject;

import java.util.ArrayDeque;

/** The injectors that the current thread has entered, innermost first. */
public class InjectorThreadStack {
  private final ArrayDeque<InjectorLike> injectors = new ArrayDeque<>();

  void push(InjectorLike injector) {
    injectors.push(injector);
  }

  InjectorLike pop() {
    // Popping with nothing entered throws NoSuchElementException.
    return injectors.pop();
  }

  /** The injector that the thread provides from now. */
  public InjectorLike getCurrentInjector() {
    // Returns null when the thread has entered no scope.
    return injectors.peek();
  }
}
