/*
 * A single-constant enum; defaultIcon returns that constant, which StateBuilder starts from.
 */
package com.facebook.composer.ui.titlebar;

/** The icon that the composer's title bar shows at its start. */
public enum HarrisonPlusIconType {
  DEFAULT;

  public static HarrisonPlusIconType defaultIcon() {
    return DEFAULT;
  }
}
