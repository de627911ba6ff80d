package com.facebook.common.init.impl;

import com.facebook.inject.AbstractLibraryModule;

/** One of the library modules that the app loads at start (valrano.GeneratedModuleLists). */
public class FbAppInitializerModule extends AbstractLibraryModule {
}
