/*
 * Implements the injector's Lazy interface for the flyout launcher and holds only the injector
 * until a value is requested.
 */
package com.facebook.feed.ui;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

/** The flyout launcher, got from the injector on the first {@link #get()}. */
public class Provider_FlyoutLauncher__com_facebook_feed_ui_FlyoutLauncher__INJECTED_BY_TemplateInjector
    implements Lazy<FlyoutLauncher> {
  private final InjectorLike injector;

  public Provider_FlyoutLauncher__com_facebook_feed_ui_FlyoutLauncher__INJECTED_BY_TemplateInjector(
      InjectorLike injector) {
    this.injector = injector;
  }

  @Override
  public FlyoutLauncher get() {
    // Every call asks FlyoutLauncher.getInstance again; no reference to the result is kept here.
    return FlyoutLauncher.getInstance(injector);
  }
}
