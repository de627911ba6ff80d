package com.facebook.debug.gc;

import com.facebook.inject.AbstractLibraryModule;

/** One of the library modules that the app loads at start (valrano.GeneratedModuleLists). */
public class GcModule extends AbstractLibraryModule {
}
