/*
 * A host exposes one method that sets its title bar's title.
 */
package com.facebook.widget.titlebar;

/** A host with a title bar that its screens name. */
public interface HasTitleBar {
  void setTitle(String title);
}
