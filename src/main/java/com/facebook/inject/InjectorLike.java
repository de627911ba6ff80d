package com.facebook.inject;

/**
 * What every injected class is built from: the app's injector, or a provider that stands for it.
 */
public interface InjectorLike {
  <T> T getInstance(Class<T> type);

  FbInjector getScopeAwareInjector();

  /** The injector of the whole application, whose instances outlive any one screen. */
  InjectorLike getApplicationInjector();
}
