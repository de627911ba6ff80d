/*
 * Reads two boolean preferences into a Config: one for ordinary videos and one for sponsored ones,
 * both false when unset. Callers pass whether a story is sponsored and get the matching flag, so
 * the two audiences switch independently.
 */
package com.facebook.video.abtest;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.PrefKey;

/** Whether videos play from their VP9-codec URL, set apart for sponsored stories; off by default. */
public class VideoCodecVP9Experiment implements QuickExperiment<VideoCodecVP9Experiment.Config> {
    public static final PrefKey ENABLED = new PrefKey("/video/vp9/enabled");
    public static final PrefKey ENABLED_FOR_SPONSORED = new PrefKey("/video/vp9/enabled_for_sponsored");

    /**
     * Ignores the injector and returns a new, stateless instance on each call.
     */
    public static VideoCodecVP9Experiment getInstance(InjectorLike injector) {
        return new VideoCodecVP9Experiment();
    }

    @Override
    public Config getConfig(FbSharedPreferences preferences) {
        return new Config(preferences.getBoolean(ENABLED, false), preferences.getBoolean(ENABLED_FOR_SPONSORED, false));
    }

    public static class Config {
        private final boolean enabled;
        private final boolean enabledForSponsored;

        Config(boolean enabled, boolean enabledForSponsored) {
            this.enabled = enabled;
            this.enabledForSponsored = enabledForSponsored;
        }

        public boolean isEnabled(boolean isSponsored) {
            // A sponsored video ignores the general flag. With enabled true and
            // enabledForSponsored false, isEnabled(true) is false.
            return isSponsored ? this.enabledForSponsored : this.enabled;
        }
    }
}
