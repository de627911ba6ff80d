/*
 * Holds a build-wide constant that names the app's package.
 */
package com.facebook.common.build;

public class BuildConstants {
  /** The app's package, as its manifest names it. */
  public static final String PACKAGE_NAME = "com.facebook";
}
