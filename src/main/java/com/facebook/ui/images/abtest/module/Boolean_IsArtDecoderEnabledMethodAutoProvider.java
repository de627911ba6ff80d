/*
 * Provides the ART decoder flag, looked up again on every getInstance call.
 */
package com.facebook.ui.images.abtest.module;

import android.os.Build;

import com.facebook.gk.GatekeeperUtil;
import com.facebook.inject.InjectorLike;

/**
 * The @IsArtDecoderEnabled flag, read from the app's flag store on each call; without a stored
 * value it is on where the runtime is ART (Android 5 and later).
 */
public final class Boolean_IsArtDecoderEnabledMethodAutoProvider {
  public static final String IS_ART_DECODER_ENABLED = "is_art_decoder_enabled";

  public static Boolean getInstance(InjectorLike injector) {
    // The default applies only when the flag store holds no value; API level 21 and above default
    // to true.
    return GatekeeperUtil.getInstance(injector).getBoolean(
        IS_ART_DECODER_ENABLED, Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
  }
}
