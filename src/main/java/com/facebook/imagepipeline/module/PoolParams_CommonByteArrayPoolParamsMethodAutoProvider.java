/*
 * Ignores the injector and asks the module for the common byte-array pool's params on every call.
 */
package com.facebook.imagepipeline.module;

import com.facebook.imagepipeline.memory.PoolParams;
import com.facebook.inject.InjectorLike;

/** The common byte-array pool's params. */
public final class PoolParams_CommonByteArrayPoolParamsMethodAutoProvider {
  public static PoolParams getInstance(InjectorLike injector) {
    return ImagePipelineModule.createCommonByteArrayPoolParams();
  }
}
