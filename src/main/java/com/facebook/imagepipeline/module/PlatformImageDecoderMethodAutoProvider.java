/*
 * Returns a provider that, on each get, gives the module's factory lazy suppliers of the Dalvik
 * and ART decoders plus the flag value. Neither decoder is created before the factory asks for it.
 */
package com.facebook.imagepipeline.module;

import com.facebook.imagepipeline.decoder.ArtPlatformImageDecoder;
import com.facebook.imagepipeline.decoder.DalvikPlatformImageDecoder;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.decoder.PlatformImageDecoder;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.images.abtest.module.Boolean_IsArtDecoderEnabledMethodAutoProvider;

import javax.inject.Provider;

/** The platform decoder that the ART flag selects, read on each get(); and the image decoder over it. */
public final class PlatformImageDecoderMethodAutoProvider {
  public static Provider<PlatformImageDecoder> getProvider(final InjectorLike injector) {
    return () -> ImagePipelineModule.createPlatformImageDecoder(
        () -> DalvikPlatformImageDecoder.getInstance(injector),
        () -> ArtPlatformImageDecoder.getInstance(injector),
        Boolean_IsArtDecoderEnabledMethodAutoProvider.getInstance(injector));
  }

  public static ImageDecoder getImageDecoder(InjectorLike injector) {
    // Hands over the provider itself, so the image decoder is built around a source of platform
    // decoders instead of a fixed one.
    return ImagePipelineModule.createImageDecoder(getProvider(injector));
  }
}
