/*
 * Fans the system's memory callbacks out to every registered MemoryTrimmable. The constructor
 * registers the instance with the application context, so it receives trim calls for the whole
 * app. Each call maps its level to a MemoryTrimType and trims every holder in registration order.
 */
package com.facebook.common.memory;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

import com.facebook.inject.InjectorLike;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.annotation.Nullable;
import javax.inject.Singleton;

/**
 * Trims each registered holder of memory when the system asks the app for memory: to the
 * low-memory size while the app runs, whole once its screens are hidden.
 */
@Singleton
public class MemoryManager implements MemoryTrimmableRegistry, ComponentCallbacks2 {
  private static volatile MemoryManager instance;

  private final List<MemoryTrimmable> trimmables = new CopyOnWriteArrayList<>();

  public MemoryManager(Context context) {
    context.getApplicationContext().registerComponentCallbacks(this);
  }

  /**
   * Before the first creation, a null injector creates nothing and returns null; once created, the
   * same instance comes back whatever injector is passed.
   */
  public static MemoryManager getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (MemoryManager.class) {
        if (instance == null && injector != null) {
          instance = new MemoryManager(injector.getInstance(Context.class));
        }
      }
    }
    return instance;
  }

  @Override
  public void registerMemoryTrimmable(MemoryTrimmable trimmable) {
    trimmables.add(trimmable);
  }

  @Override
  public void onTrimMemory(int level) {
    // Levels from UI_HIDDEN upward, such as BACKGROUND or COMPLETE, empty caches; the lower
    // running levels only shrink them.
    trim(level >= TRIM_MEMORY_UI_HIDDEN
        ? MemoryTrimType.OnAppBackgrounded
        : MemoryTrimType.OnSystemLowMemory);
  }

  @Override
  public void onLowMemory() {
    trim(MemoryTrimType.OnSystemLowMemory);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
  }

  private void trim(MemoryTrimType trimType) {
    for (MemoryTrimmable trimmable : trimmables) {
      trimmable.trim(trimType);
    }
  }
}
