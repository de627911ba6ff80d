/*
 * An experiment builds its own typed config from the shared preferences that the controller passes
 * in.
 */
package com.facebook.abtest.qe.bootstrap.framework;

import com.facebook.prefs.shared.FbSharedPreferences;

/** An experiment whose config the app's settings give. */
public interface QuickExperiment<CONFIG> {
    CONFIG getConfig(FbSharedPreferences preferences);
}
