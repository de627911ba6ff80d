/*
 * The lookup surface shared by the injector and the providers bound in it.
 */
package com.facebook.inject;

/**
 * What every injected class is built from: the app's injector, or a provider that stands for it.
 */
public interface InjectorLike {
  <T> T getInstance(Class<T> type);

  FbInjector getScopeAwareInjector();
}
