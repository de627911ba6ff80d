/*
 * Pushes the application injector onto the calling thread's injector stack. exitScope pops it
 * again.
 */
package com.facebook.inject;

/**
 * The scope that singletons are created in: while it is entered, the thread's current injector is
 * the application's.
 */
public class SingletonScope {
  /**
   * There is one stack per thread, also returned by FbInjector.getInjectorThreadStack.
   */
  static final ThreadLocal<InjectorThreadStack> STACKS =
      ThreadLocal.withInitial(InjectorThreadStack::new);

  private final FbInjector injector;

  SingletonScope(FbInjector injector) {
    this.injector = injector;
  }

  public InjectorThreadStack enterScope() {
    InjectorThreadStack stack = STACKS.get();
    stack.push(injector);
    return stack;
  }

  /**
   * This pops whatever is on top, so it must pair with the matching enterScope on the same thread.
   */
  public static void exitScope(InjectorThreadStack stack) {
    stack.pop();
  }
}
