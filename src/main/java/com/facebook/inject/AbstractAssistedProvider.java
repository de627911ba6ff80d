package com.facebook.inject;

/**
 * A provider that makes its objects from what the caller hands it and what it takes from the
 * injector that it is bound in, for which it stands.
 */
public abstract class AbstractAssistedProvider<T> implements InjectorLike {
  private InjectorLike injector;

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
