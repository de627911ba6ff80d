package com.facebook.inject;

import android.content.Context;

import com.google.inject.util.Providers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * The app's injector: serves the Context, the scopes and what its library modules bind.
 */
public class FbInjector implements InjectorLike {
  private final Map<Class<?>, Provider<?>> bindings = new HashMap<>();
  private final Map<Class<?>, List<Provider<?>>> multiBindings = new HashMap<>();

  public FbInjector(Context context, List<Class<? extends LibraryModule>> moduleClasses) {
    bind(Context.class, Providers.of(context));
    bind(SingletonScope.class, Providers.of(new SingletonScope(this)));
    for (Class<? extends LibraryModule> moduleClass : moduleClasses) {
      try {
        moduleClass.getDeclaredConstructor().newInstance().install(this);
      } catch (ReflectiveOperationException e) {
        throw new ProvisioningException("Failed to create module " + moduleClass.getName());
      }
    }
  }

  /** The injector of the application that the context belongs to. */
  public static FbInjector get(Context context) {
    return ((FbInjectorProvider) context.getApplicationContext()).getInjector();
  }

  public final <T> void bind(Class<T> type, Provider<? extends T> provider) {
    bindings.put(type, provider);
  }

  /** Binds a provider under its own class; it provides from this injector. */
  public final void bindProvider(AbstractProvider<?> provider) {
    provider.setInjector(this);
    bindings.put(provider.getClass(), Providers.of(provider));
  }

  /** Binds an assisted provider under its own class; it provides from this injector. */
  public final void bindProvider(AbstractAssistedProvider<?> provider) {
    provider.setInjector(this);
    bindings.put(provider.getClass(), Providers.of(provider));
  }

  /** Adds a member to the set of the type (see {@link #getSet}). */
  public final <T> void bindMulti(Class<T> type, Provider<? extends T> provider) {
    multiBindings.computeIfAbsent(type, t -> new ArrayList<>()).add(provider);
  }

  /** The members bound to the type with bindMulti, each provided anew; empty when none. */
  public <T> Set<T> getSet(Class<T> type) {
    Set<T> set = new LinkedHashSet<>();
    for (Provider<?> provider : multiBindings.getOrDefault(type, Collections.emptyList())) {
      set.add(type.cast(provider.get()));
    }
    return set;
  }

  @Override
  public <T> T getInstance(Class<T> type) {
    Provider<?> provider = bindings.get(type);
    if (provider == null) {
      throw new ProvisioningException("No binding for " + type.getName());
    }
    return type.cast(provider.get());
  }

  @Override
  public FbInjector getScopeAwareInjector() {
    return this;
  }
}
