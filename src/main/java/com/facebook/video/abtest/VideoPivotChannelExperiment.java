/*
 * Builds a Config from two preferences each time getConfig runs, giving fixed flags that the
 * channel player reads. Autoplay defaults to true and the full-screen button to false when unset.
 */
package com.facebook.video.abtest;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.PrefKey;

/**
 * The channel player's experiment: whether the next video plays by itself when one ends (on
 * unless set off), and whether the player shows its full-screen button.
 */
public class VideoPivotChannelExperiment implements QuickExperiment<VideoPivotChannelExperiment.Config> {
    public static final PrefKey AUTOPLAY_NEXT = new PrefKey("/video/channel/autoplay_next");
    public static final PrefKey SHOW_FULLSCREEN_BUTTON = new PrefKey("/video/channel/show_fullscreen_button");

    /**
     * A fresh instance on each call; it holds no state, so any instance behaves the same.
     */
    public static VideoPivotChannelExperiment getInstance() {
        return new VideoPivotChannelExperiment();
    }

    @Override
    public Config getConfig(FbSharedPreferences preferences) {
        // Config values are snapshots, so later preference changes need another getConfig.
        return new Config(preferences.getBoolean(AUTOPLAY_NEXT, true), preferences.getBoolean(SHOW_FULLSCREEN_BUTTON, false));
    }

    public static class Config {
        public final boolean autoplayNext;
        public final boolean showFullscreenButton;

        Config(boolean autoplayNext, boolean showFullscreenButton) {
            this.autoplayNext = autoplayNext;
            this.showFullscreenButton = showFullscreenButton;
        }
    }
}
