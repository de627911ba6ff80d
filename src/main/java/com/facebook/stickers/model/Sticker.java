/*
 * Holds a sticker's two image URIs, set once in the constructor; either or both may be null.
 */
package com.facebook.stickers.model;

import android.net.Uri;

import javax.annotation.Nullable;

/** A sticker of the sticker store: its image, at the preferred size and as a fallback. */
public class Sticker {
  @Nullable public final Uri preferredUri;
  @Nullable public final Uri fallbackUri;

  public Sticker(@Nullable Uri preferredUri, @Nullable Uri fallbackUri) {
    this.preferredUri = preferredUri;
    this.fallbackUri = fallbackUri;
  }
}
