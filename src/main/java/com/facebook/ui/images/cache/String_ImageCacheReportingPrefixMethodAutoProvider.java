/*
 * Returns ImageCacheModule's prefix directly; the injector passed in is not used.
 */
package com.facebook.ui.images.cache;

import com.facebook.inject.InjectorLike;

/** Provides the image cache's reporting prefix (ImageCacheModule). */
public final class String_ImageCacheReportingPrefixMethodAutoProvider {
  public static String getInstance(InjectorLike injector) {
    return ImageCacheModule.provideImageCacheReportingPrefix();
  }
}
