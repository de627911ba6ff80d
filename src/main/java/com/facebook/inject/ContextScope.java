/*
 * Ties a Context to the injector's per-thread context stack. pushContext enters a context and the
 * application injector together, and popContext undoes both. Property bags hold each context's
 * scoped instances.
 */
package com.facebook.inject;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The scope of {@link ContextScoped} classes: one instance per context, kept in the context's
 * property bag. While a context is entered, it is the injector's current context.
 */
public class ContextScope {
  /**
   * WeakHashMap keys are held weakly, so a bag entry does not by itself keep its context alive.
   */
  private static final Map<Context, PropertyBag> PROPERTY_BAGS = new WeakHashMap<>();

  private final FbInjector injector;

  ContextScope(FbInjector injector) {
    this.injector = injector;
  }

  /** The context's property bag, made the first time it is asked for. */
  public static PropertyBag getPropertyBag(Context context) {
    // The lock is needed because WeakHashMap is not thread-safe and lookups may create entries.
    synchronized (PROPERTY_BAGS) {
      return PROPERTY_BAGS.computeIfAbsent(context, c -> new PropertyBag());
    }
  }

  public void pushContext(Context context, InjectorThreadStack stack) {
    injector.getContextStack().push(context);
    stack.push(injector);
  }

  public static void popContext(InjectorThreadStack stack) {
    // The injector popped here has its context stack popped too, undoing both pushes of
    // pushContext in reverse.
    stack.pop().getScopeAwareInjector().getContextStack().pop();
  }
}
