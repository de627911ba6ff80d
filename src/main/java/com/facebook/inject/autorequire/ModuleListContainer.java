/*
 * Maps a key to the list of module classes that FbInjector instantiates and installs.
 */
package com.facebook.inject.autorequire;

import com.facebook.inject.LibraryModule;

import java.util.List;

/** Lists the library modules that make up an app, by key. */
public interface ModuleListContainer {
  List<Class<? extends LibraryModule>> getModuleClasses(String key);
}
