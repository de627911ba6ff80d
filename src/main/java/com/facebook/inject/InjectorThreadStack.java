package com.facebook.inject;

import java.util.ArrayDeque;

/** The injectors that the current thread has entered, innermost first. */
public class InjectorThreadStack {
  private final ArrayDeque<InjectorLike> injectors = new ArrayDeque<>();

  void push(InjectorLike injector) {
    injectors.push(injector);
  }

  void pop() {
    injectors.pop();
  }

  /** The innermost injector entered. */
  public InjectorLike getCurrentInjector() {
    return injectors.peek();
  }
}
