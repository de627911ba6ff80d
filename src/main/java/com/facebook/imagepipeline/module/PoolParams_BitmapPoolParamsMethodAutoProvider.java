/*
 * Ignores the injector and builds the params from the module. BitmapPool calls it once, when its
 * single instance is made.
 */
package com.facebook.imagepipeline.module;

import com.facebook.imagepipeline.memory.PoolParams;
import com.facebook.inject.InjectorLike;

/** The bitmap pool's params. */
public final class PoolParams_BitmapPoolParamsMethodAutoProvider {
  public static PoolParams getInstance(InjectorLike injector) {
    return ImagePipelineModule.createBitmapPoolParams();
  }
}
