/*
 * Pairs a phrase with its icon, both final and set once; neither is checked for null here.
 */
package com.facebook.composer.minutiae.model;

import com.facebook.composer.metatext.MinutiaeIcon;

/** A feeling or activity a post is tagged with: its phrase ("feeling happy") and icon. */
public class MinutiaeObject {
  public final String phrase;
  public final MinutiaeIcon icon;

  public MinutiaeObject(String phrase, MinutiaeIcon icon) {
    this.phrase = phrase;
    this.icon = icon;
  }
}
