package com.facebook.inject;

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

  protected final void bindProvider(AbstractProvider<?> provider) {
    injector.bindProvider(provider);
  }

  protected final void bindAssistedProvider(AbstractAssistedProvider<?> provider) {
    injector.bindAssistedProvider(provider);
  }
}
