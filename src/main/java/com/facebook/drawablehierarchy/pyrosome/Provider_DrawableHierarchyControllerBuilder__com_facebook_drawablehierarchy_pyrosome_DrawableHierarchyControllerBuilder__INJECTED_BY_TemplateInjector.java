/*
 * Keeps an injector and, on every get, passes it to
 * DrawableHierarchyControllerBuilder.getInstance, returning whatever that yields; it holds no
 * other state.
 */
package com.facebook.drawablehierarchy.pyrosome;

import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/** Provides a new DrawableHierarchyControllerBuilder from the injector on each get. */
public class Provider_DrawableHierarchyControllerBuilder__com_facebook_drawablehierarchy_pyrosome_DrawableHierarchyControllerBuilder__INJECTED_BY_TemplateInjector
    implements Provider<DrawableHierarchyControllerBuilder> {
  private final InjectorLike injector;

  public Provider_DrawableHierarchyControllerBuilder__com_facebook_drawablehierarchy_pyrosome_DrawableHierarchyControllerBuilder__INJECTED_BY_TemplateInjector(
      InjectorLike injector) {
    // The injector is kept for the provider's lifetime and reused for each get call.
    this.injector = injector;
  }

  @Override
  public DrawableHierarchyControllerBuilder get() {
    return DrawableHierarchyControllerBuilder.getInstance(injector);
  }
}
