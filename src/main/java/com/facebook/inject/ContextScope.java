package com.facebook.inject;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The scope of context-scoped objects: each Context keeps its instances in its own property bag;
 * while a context is pushed, the thread's current injector is the one that serves it.
 */
public class ContextScope {
  private static final Map<Context, PropertyBag> PROPERTY_BAGS = new WeakHashMap<>();

  private final FbInjector injector;

  ContextScope(FbInjector injector) {
    this.injector = injector;
  }

  public static synchronized PropertyBag getPropertyBag(Context context) {
    return PROPERTY_BAGS.computeIfAbsent(context, key -> new PropertyBag());
  }

  public void pushContext(Context context, InjectorThreadStack stack) {
    stack.push(injector);
  }

  public static void popContext(InjectorThreadStack stack) {
    stack.pop();
  }
}
