package com.facebook.auth.module;

import com.facebook.inject.AbstractLibraryModule;

/** One of the library modules that the app loads at start (valrano.GeneratedModuleLists). */
public class LoggedInUserModule extends AbstractLibraryModule {
}
