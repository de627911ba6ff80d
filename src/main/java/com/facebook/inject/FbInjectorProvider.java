/*
 * Lets FbInjector.get find the injector through the application context.
 */
package com.facebook.inject;

/** Implemented by the Application that owns the app's injector. */
public interface FbInjectorProvider {
  FbInjector getInjector();
}
