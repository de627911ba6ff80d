package com.facebook.inject;

import javax.inject.Provider;

/** A library module; one that binds something does so in {@link #configure()}. */
public abstract class AbstractLibraryModule implements LibraryModule {
  private FbInjector injector;

  @Override
  public final void install(FbInjector injector) {
    this.injector = injector;
    configure();
  }

  protected void configure() {
  }

  protected final <T> void bind(Class<T> type, Provider<? extends T> provider) {
    injector.bind(type, provider);
  }

  protected final void bindProvider(AbstractProvider<?> provider) {
    injector.bindProvider(provider);
  }
}
