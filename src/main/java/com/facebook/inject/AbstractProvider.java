/*
 * Same delegation as the assisted variant: lookups go to the injector set when the provider is
 * bound.
 */
package com.facebook.inject;

/**
 * A provider that is itself an injector: it provides from the injector that it is bound in.
 * Generated providers declare {@code get()} with an Object result.
 */
public abstract class AbstractProvider<T> implements InjectorLike {
  private InjectorLike injector;

  /**
   * The Object result is cast to the requested type by FbInjector.getInstance.
   */
  public abstract Object get();

  final void setInjector(InjectorLike injector) {
    this.injector = injector;
  }

  @Override
  public <X> X getInstance(Class<X> type) {
    return injector.getInstance(type);
  }

  @Override
  public FbInjector getScopeAwareInjector() {
    return injector.getScopeAwareInjector();
  }
}
