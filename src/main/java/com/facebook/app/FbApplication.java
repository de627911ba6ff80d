/*
 * Sets up dependency injection when the app process starts and hands out that injector to
 * components that ask the application for it.
 */
package com.facebook.app;

import android.app.Application;

import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorProvider;
import com.facebook.ui.media.cache.FileCacheDelayedWorker;

import valrano.GeneratedModuleLists;

/**
 * The app: builds its injector from the generated module list at start, then runs the file-cache
 * housekeeping, which schedules its own next run.
 */
public class FbApplication extends Application implements FbInjectorProvider {
  private FbInjector injector;

  @Override
  public void onCreate() {
    super.onCreate();
    // Assigned here in onCreate, so getInjector returns null until this line has run.
    injector = new FbInjector(this, new GeneratedModuleLists().getModuleClasses(""));
    new FileCacheDelayedWorker().start(this);
  }

  @Override
  public FbInjector getInjector() {
    return injector;
  }
}
