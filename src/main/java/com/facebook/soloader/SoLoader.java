/*
 * Loads native libraries through System.loadLibrary, one call at a time across threads.
 */
package com.facebook.soloader;

/** Loads the app's native libraries (lib<name>.so on the library path). */
public class SoLoader {
  public static synchronized void loadLibrary(String name) {
    System.loadLibrary(name);
  }
}
