/*
 * Returns every FileCache bound into the injector's scope-aware set, so callers can act on all the
 * caches together.
 */
package com.facebook.ui.media.cache;

import com.facebook.inject.InjectorLike;

import java.util.Set;

/** The file caches that the app's modules register (FbInjector.bindMulti). */
public class STATICDI_MULTIBIND_PROVIDER$FileCache {
  public static Set<FileCache> getSet(InjectorLike injector) {
    return injector.getScopeAwareInjector().getSet(FileCache.class);
  }
}
