package com.facebook.common.errorreporting.memory;

import com.facebook.inject.AbstractLibraryModule;

/** One of the library modules that the app loads at start (valrano.GeneratedModuleLists). */
public class MemoryDumpingModule extends AbstractLibraryModule {
}
