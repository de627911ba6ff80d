/*
 * install() receives the injector to bind into.
 */
package com.facebook.inject;

/** A module of bindings that the app's injector loads at start. */
public interface LibraryModule {
  void install(FbInjector injector);
}
