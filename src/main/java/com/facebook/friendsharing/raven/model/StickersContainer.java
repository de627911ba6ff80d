/*
 * Owns the stickers placed over a photo, tracks the selected one and answers hit and region
 * queries on their rotated bounds. The attached flag records onAttach and onDetach, which pass to
 * every sticker's image holder. add attaches a new sticker at once when the container is already
 * attached. Later stickers draw on top, and findStickerAt searches in that same order, starting
 * from the end.
 */
package com.facebook.friendsharing.raven.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawablehierarchy.generic.GenericDrawableHierarchy;
import com.facebook.drawablehierarchy.generic.GenericDrawableHierarchyBuilder;
import com.facebook.drawablehierarchy.pyrosome.DrawableHierarchyControllerBuilder;
import com.facebook.drawablehierarchy.view.DrawableHierarchyHolder;
import com.facebook.ui.images.fetch.FetchImageParams;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * The stickers placed over a photo, in drawing order, and the one selected. Each sticker's image
 * loads through the image pipeline while the container is attached.
 */
public class StickersContainer {
  private static final CallerContext CALLER_CONTEXT =
      new CallerContext(StickersContainer.class, AnalyticsTag.STICKERS_IN_COMPOSER);

  private final Context context;
  private final Provider<DrawableHierarchyControllerBuilder> controllerBuilderProvider;
  private final List<StickerModel> stickers = new ArrayList<>();
  @Nullable private StickerModel selected;
  private boolean attached;

  public StickersContainer(Context context,
      Provider<DrawableHierarchyControllerBuilder> controllerBuilderProvider) {
    this.context = context;
    this.controllerBuilderProvider = controllerBuilderProvider;
  }

  /** A sticker showing the image at the URI, at the sticker size; not yet added. */
  public StickerModel createSticker(Uri uri) {
    GenericDrawableHierarchy hierarchy =
        new GenericDrawableHierarchyBuilder(context.getResources()).setFadeDuration(0).build();
    DrawableHierarchyHolder<GenericDrawableHierarchy> holder =
        DrawableHierarchyHolder.create(hierarchy, context);
    holder.setController(controllerBuilderProvider.get()
        .setCallerContext(CALLER_CONTEXT)
        .setImageParams(FetchImageParams.fromUri(uri))
        .build());
    int size = context.getResources().getDimensionPixelSize(R.dimen.raven_sticker_size);
    // Stickers are square, at the size of the dimension resource in pixels.
    return new StickerModel(holder, size, size);
  }

  public void add(StickerModel sticker) {
    stickers.add(sticker);
    // Left detached while the container is detached; onAttach attaches it later.
    if (attached) {
      sticker.onAttach();
    }
  }

  public void select(StickerModel sticker) {
    selected = sticker;
  }

  @Nullable
  public StickerModel getSelected() {
    return selected;
  }

  public void clearSelection() {
    selected = null;
  }

  public void removeSelected() {
    if (selected != null) {
      // Detached as it leaves the list, because the container's onDetach will no longer reach it.
      stickers.remove(selected);
      selected.onDetach();
      selected = null;
    }
  }

  /** The top-most sticker whose bounds hold the point, or null. */
  @Nullable
  public StickerModel findStickerAt(int x, int y) {
    // Searches from the end, where the last-drawn and top-most sticker is, so a tap on overlapping
    // stickers picks the one that is seen.
    for (int i = stickers.size() - 1; i >= 0; i--) {
      if (stickers.get(i).getBounds().contains(x, y)) {
        return stickers.get(i);
      }
    }
    return null;
  }

  public boolean isEmpty() {
    return stickers.isEmpty();
  }

  public int getStickerCount() {
    return stickers.size();
  }

  /** Whether every sticker lies wholly outside the region. */
  public boolean isOutsideRegion(int left, int top, int right, int bottom) {
    for (StickerModel sticker : stickers) {
      // Rect.intersects counts only real overlap, so a sticker that merely shares an edge with the
      // region counts as outside.
      if (sticker.getBounds().intersects(left, top, right, bottom)) {
        return false;
      }
    }
    return true;
  }

  /** The union of the stickers' bounds; empty when there are none. */
  public Rect getBounds() {
    Rect bounds = new Rect();
    for (StickerModel sticker : stickers) {
      // Rect.union skips empty rectangles and copies the first non-empty one, so the union starts
      // from real bounds.
      bounds.union(sticker.getBounds());
    }
    return bounds;
  }

  /** Draws every sticker onto a canvas whose origin lies at (x, y) of the stickers' space. */
  public void drawAll(Canvas canvas, int x, int y) {
    int saveCount = canvas.save();
    // Example: with x 20, a sticker at x 20 in the stickers' space draws at 0 on the canvas; the
    // save and restore undo the shift.
    canvas.translate(-x, -y);
    for (StickerModel sticker : stickers) {
      sticker.draw(canvas);
    }
    canvas.restoreToCount(saveCount);
  }

  public void drawUnselected(Canvas canvas) {
    for (StickerModel sticker : stickers) {
      // Together with drawSelected, this lets a caller draw the selected sticker after the rest,
      // so it lies on top.
      if (sticker != selected) {
        sticker.draw(canvas);
      }
    }
  }

  public void drawSelected(Canvas canvas) {
    if (selected != null) {
      selected.draw(canvas);
    }
  }

  public boolean hasDrawable(Drawable drawable) {
    for (StickerModel sticker : stickers) {
      // Matches each sticker's top-level drawable by identity.
      if (sticker.getDrawable() == drawable) {
        return true;
      }
    }
    return false;
  }

  public void onAttach() {
    attached = true;
    for (StickerModel sticker : stickers) {
      sticker.onAttach();
    }
  }

  public void onDetach() {
    attached = false;
    for (StickerModel sticker : stickers) {
      sticker.onDetach();
    }
  }
}
