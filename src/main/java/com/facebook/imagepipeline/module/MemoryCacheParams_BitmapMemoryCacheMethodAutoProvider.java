/*
 * Returns a provider that, on every get, fetches the activity and window services and the
 * experiment config from the context and passes them to the module's factory. The params therefore
 * follow the current config and display.
 */
package com.facebook.imagepipeline.module;

import android.app.ActivityManager;
import android.content.Context;
import android.view.WindowManager;

import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.images.abtest.newpipeline.BitmapCacheSizeExperiment;

import javax.inject.Provider;

/** The bitmap cache's params, worked out afresh from the device and the experiment on each get(). */
public final class MemoryCacheParams_BitmapMemoryCacheMethodAutoProvider {
  public static Provider<MemoryCacheParams> getProvider(InjectorLike injector) {
    // The context is looked up once, when the provider is made.
    final Context context = injector.getInstance(Context.class);
    return () -> ImagePipelineModule.createBitmapMemoryCacheParams(
        (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE),
        (WindowManager) context.getSystemService(Context.WINDOW_SERVICE),
        BitmapCacheSizeExperiment.getConfig(context));
  }
}
