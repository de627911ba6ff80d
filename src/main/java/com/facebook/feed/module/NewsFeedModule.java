package com.facebook.feed.module;

import com.facebook.inject.AbstractLibraryModule;

/** One of the library modules that the app loads at start (valrano.GeneratedModuleLists). */
public class NewsFeedModule extends AbstractLibraryModule {
}
