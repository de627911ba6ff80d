/*
 * Looks up the injector's Context and returns its Resources, so injected code can ask for
 * Resources directly.
 */
package com.facebook.video.settings.abtest;

import android.content.Context;
import android.content.res.Resources;

import com.facebook.inject.InjectorLike;

/** Provides the app's Resources. */
public class ResourcesMethodAutoProvider {
  public static Resources getInstance(InjectorLike injector) {
    return injector.getInstance(Context.class).getResources();
  }
}
