package com.facebook.abtest.qe.bootstrap.framework;

/** Gives an experiment's config for this user. */
public interface QuickExperimentController {
    <CONFIG> CONFIG getConfig(QuickExperiment<CONFIG> experiment);
}
