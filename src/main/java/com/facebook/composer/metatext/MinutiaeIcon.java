/*
 * Holds one glyph string, set once at construction and never changed.
 */
package com.facebook.composer.metatext;

/** The icon of a feeling or activity, a glyph shown before the status text. */
public class MinutiaeIcon {
  public final String glyph;

  public MinutiaeIcon(String glyph) {
    this.glyph = glyph;
  }
}
