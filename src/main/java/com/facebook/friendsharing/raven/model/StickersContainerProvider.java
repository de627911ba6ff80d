/*
 * Makes a new sticker container for the given context, with a provider that gives each sticker its
 * own image controller builder.
 */
package com.facebook.friendsharing.raven.model;

import android.content.Context;

import com.facebook.drawablehierarchy.pyrosome.DrawableHierarchyControllerBuilder;
import com.facebook.inject.AbstractAssistedProvider;

/** Makes a sticker container for a view's context. */
public class StickersContainerProvider extends AbstractAssistedProvider<StickersContainer> {
  public StickersContainer get(Context context) {
    return new StickersContainer(context, DrawableHierarchyControllerBuilder.getProvider(this));
  }
}
