/*
 * Gives modules bind helpers that write into the injector that install() receives. Subclasses only
 * override configure().
 */
package com.facebook.inject;

import javax.inject.Provider;

/** A library module; one that binds something does so in {@link #configure()}. */
public abstract class AbstractLibraryModule implements LibraryModule {
  private FbInjector injector;

  @Override
  public final void install(FbInjector injector) {
    // The injector is stored before configure() runs, because every bind helper writes through it.
    this.injector = injector;
    configure();
  }

  protected void configure() {
  }

  protected final void bindProvider(AbstractProvider<?> provider) {
    injector.bindProvider(provider);
  }

  protected final void bindProvider(AbstractAssistedProvider<?> provider) {
    injector.bindProvider(provider);
  }

  protected final <T> void bindMulti(Class<T> type, Provider<? extends T> provider) {
    injector.bindMulti(type, provider);
  }

  /** Installs another module's bindings into this one's injector. */
  protected final void require(AbstractLibraryModule module) {
    // The required module binds into this same injector. A module required twice is configured
    // twice, and its multibindings are added twice.
    module.install(injector);
  }
}
