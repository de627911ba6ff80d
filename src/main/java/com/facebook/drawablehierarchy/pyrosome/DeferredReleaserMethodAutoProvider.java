/*
 * Creates the DeferredReleaser on first call and returns that same one afterwards; synchronisation
 * keeps two threads from each creating one.
 */
package com.facebook.drawablehierarchy.pyrosome;

import com.facebook.drawablehierarchy.components.DeferredReleaser;

/** Provides the app's one DeferredReleaser. */
public class DeferredReleaserMethodAutoProvider {
  private static DeferredReleaser instance;

  public static synchronized DeferredReleaser getInstance() {
    if (instance == null) {
      instance = new DeferredReleaser();
    }
    return instance;
  }
}
