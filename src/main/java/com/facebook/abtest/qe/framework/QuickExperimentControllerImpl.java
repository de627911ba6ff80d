/*
 * Answers every config request by handing one preferences object to the experiment, which reads
 * its own config from it. The preferences are fixed when the controller is built and are shared by
 * all experiments.
 */
package com.facebook.abtest.qe.framework;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;

/** Reads each experiment's config from the app's preferences. */
public class QuickExperimentControllerImpl implements QuickExperimentController {
    private final FbSharedPreferences preferences;

    QuickExperimentControllerImpl(FbSharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Builds a new controller on each call, using the preferences that FbSharedPreferencesImpl
     * gives for this injector.
     */
    public static QuickExperimentControllerImpl getInstance(InjectorLike injector) {
        return new QuickExperimentControllerImpl(FbSharedPreferencesImpl.getInstance(injector));
    }

    @Override
    public <CONFIG> CONFIG getConfig(QuickExperiment<CONFIG> experiment) {
        return experiment.getConfig(this.preferences);
    }
}
