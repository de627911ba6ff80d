package com.facebook.config.application;

import com.facebook.inject.AbstractLibraryModule;

/** One of the library modules that the app loads at start (valrano.GeneratedModuleLists). */
public class FbAppTypeModule extends AbstractLibraryModule {
}
