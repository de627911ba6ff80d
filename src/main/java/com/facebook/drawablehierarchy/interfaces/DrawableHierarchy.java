/*
 * Exposes only the single drawable that a view draws to show the whole hierarchy.
 */
package com.facebook.drawablehierarchy.interfaces;

import android.graphics.drawable.Drawable;

/** The drawables that make up an image view's content, under one top-level drawable. */
public interface DrawableHierarchy {
  Drawable getTopLevelDrawable();
}
