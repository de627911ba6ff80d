package com.facebook.groups.treehouse.app;

import com.facebook.inject.AbstractLibraryModule;

/** One of the library modules that the app loads at start (valrano.GeneratedModuleLists). */
public class GroupsAppLibraryModule extends AbstractLibraryModule {
}
