/*
 * Returns the set of ControllerListener bindings by asking the injector's scope-aware injector for
 * every instance bound to that interface.
 */
package com.facebook.drawablehierarchy.controller;

import com.facebook.inject.InjectorLike;

import java.util.Set;

/** The controller listeners that the app's modules register (FbInjector.bindMulti). */
public class STATICDI_MULTIBIND_PROVIDER$ControllerListener {
  public static Set<ControllerListener> getSet(InjectorLike injector) {
    return injector.getScopeAwareInjector().getSet(ControllerListener.class);
  }
}
