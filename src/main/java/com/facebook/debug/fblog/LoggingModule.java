package com.facebook.debug.fblog;

import com.facebook.inject.AbstractLibraryModule;

/** One of the library modules that the app loads at start (valrano.GeneratedModuleLists). */
public class LoggingModule extends AbstractLibraryModule {
}
