/*
 * Returns a provider that reads the experiment config on each get and hands it to the module's
 * factory. The context itself is fetched once, when the provider is made.
 */
package com.facebook.imagepipeline.module;

import android.content.Context;

import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.images.abtest.newpipeline.BitmapCacheSizeExperiment;

import javax.inject.Provider;

/** The simple-image cache's params, from the experiment's config on each get(). */
public final class MemoryCacheParams_SimpleImageMemoryCacheMethodAutoProvider {
  public static Provider<MemoryCacheParams> getProvider(InjectorLike injector) {
    final Context context = injector.getInstance(Context.class);
    return () -> ImagePipelineModule.createSimpleImageMemoryCacheParams(
        BitmapCacheSizeExperiment.getConfig(context));
  }
}
