/*
 * Each constant fixes two strings and three boolean options at construction, and callers read them
 * through public final fields. The feedback view passes BLINGBAR when it launches the flyout, and
 * that constant sets all three options to false.
 */
package com.facebook.feed.ui;

/**
 * What on a story opened its feedback flyout: the tap point that is logged, the module that the
 * feedback's logging names, and how the flyout opens.
 */
public enum FlyoutLauncher$FlyoutContext {
  /** The bar under a story that shows its like and comment counts. */
  BLINGBAR("tap_bling_bar", "newsfeed_blingbar", false, false, false);

  /**
   * Being public and final, these values are read directly and cannot change after the constant is
   * created.
   */
  public final String navigationTapPoint;
  public final String nectarModule;
  public final boolean showKeyboardOnFirstLoad;
  public final boolean scrollToBottomOnFirstLoad;
  public final boolean showStickerKeyboardOnFirstLoad;

  FlyoutLauncher$FlyoutContext(String navigationTapPoint, String nectarModule,
      boolean showKeyboardOnFirstLoad, boolean scrollToBottomOnFirstLoad,
      boolean showStickerKeyboardOnFirstLoad) {
    this.navigationTapPoint = navigationTapPoint;
    this.nectarModule = nectarModule;
    this.showKeyboardOnFirstLoad = showKeyboardOnFirstLoad;
    this.scrollToBottomOnFirstLoad = scrollToBottomOnFirstLoad;
    this.showStickerKeyboardOnFirstLoad = showStickerKeyboardOnFirstLoad;
  }
}
