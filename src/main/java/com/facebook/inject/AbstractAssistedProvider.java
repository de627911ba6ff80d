/*
 * Every InjectorLike call is forwarded to the injector that FbInjector.bindProvider sets when it
 * binds this provider.
 */
package com.facebook.inject;

/**
 * A factory of T whose create method takes some arguments from its caller and the rest from the
 * injector that it is bound in; it is itself an injector for the latter.
 */
public abstract class AbstractAssistedProvider<T> implements InjectorLike {
  private InjectorLike injector;

  final void setInjector(InjectorLike injector) {
    this.injector = injector;
  }

  @Override
  public <X> X getInstance(Class<X> type) {
    // Before the provider is bound, injector is null and this throws NullPointerException.
    return injector.getInstance(type);
  }

  @Override
  public FbInjector getScopeAwareInjector() {
    return injector.getScopeAwareInjector();
  }
}
