/*
 * Lets the user place, drag, pinch-scale, rotate and delete stickers over a region given by
 * setWhiteOutBounds. One touch listener feeds every event to the scale, rotate and plain gesture
 * detectors, and their callbacks act on the sticker that the shared StickersContainer has
 * selected. On touch-down a trash can slides in. On touch-up it slides out, the selected sticker
 * is deleted if its center is over the trash can, sides crossed by stickers are shaded, and a
 * selected sticker lying wholly outside the region springs back to its edge. Stickers are painted
 * directly in dispatchDraw, not as child views.
 */
package com.facebook.friendsharing.raven.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.friendsharing.raven.base.RotateGestureDetector;
import com.facebook.friendsharing.raven.model.StickerModel;
import com.facebook.friendsharing.raven.model.StickersContainer;
import com.facebook.friendsharing.raven.model.StickersContainerProvider;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectorLike;
import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;
import com.facebook.springs.SpringConfig;
import com.facebook.springs.SpringSystem;
import com.facebook.stickers.model.Sticker;
import com.facebook.widget.CustomFrameLayout;

import javax.inject.Inject;

/**
 * The container view that detect gestures and passes them to
 * stickers inside a StickerContainer
 */
public class RavenStickerContainerView extends CustomFrameLayout {
  ImageView trashCanView;
  StickersContainer stickersContainer;
  /**
   * -1 means not yet measured. showTrashCan sets it on first use, once layout has given the trash
   * can a height.
   */
  float trashCanOffset = -1;
  /**
   * White-out edges in this view's coordinates. They stay -1 until setWhiteOutBounds runs.
   */
  private int whiteOutLeft = -1;
  private int whiteOutTop = -1;
  private int whiteOutRight = -1;
  private int whiteOutBottom = -1;

  /**
   * A value of 1 translates the trash can down by trashCanOffset, out of view; 0 leaves it at its
   * laid-out position.
   */
  private Spring trashSpring;
  /**
   * These springs move the selected sticker during snap-back. Overshoot clamping makes them stop
   * at the target instead of bouncing past it.
   */
  private Spring xSpring;
  private Spring ySpring;
  private static final SpringConfig springConfig = SpringConfig.fromTensionAndFriction(120.0, 12.0);

  private SpringSystem springSystem;

  GestureDetector gestureDetector;
  ScaleGestureDetector scaleGestureDetector;
  RotateGestureDetector rotateGestureDetector;
  /**
   * One shade per side, indexed left, top, right, bottom. A null entry is a side that has not been
   * crossed yet.
   */
  private ColorDrawable[] overlays;
  /**
   * Set by the first scroll that has a selection and cleared on ACTION_UP, so the sticker is
   * hit-tested only once per drag.
   */
  boolean isDragging;

  public RavenStickerContainerView(Context context) {
    super(context);
    initGesturesAndSprings();
  }

  public RavenStickerContainerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initGesturesAndSprings();
  }

  public RavenStickerContainerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initGesturesAndSprings();
  }

  @Inject
  private void setDependencies(StickersContainerProvider stickersContainerProvider,
                               SpringSystem springSystem) {
    stickersContainer = stickersContainerProvider.get(getContext());
    this.springSystem = springSystem;
  }

  private void initGesturesAndSprings() {
    // Injection must come first because springSystem is used below.
    injectView(this);

    // The trash can is inflated as a child, so super.dispatchDraw paints it.
    LayoutInflater.from(getContext()).inflate(R.layout.raven_trash_can, this);
    trashCanView = (ImageView) findViewById(R.id.raven_trash_can);
    overlays = new ColorDrawable[4];

    rotateGestureDetector = new RotateGestureDetector(getContext(),
        new OnRotateGenstureListener());
    scaleGestureDetector = new ScaleGestureDetector(getContext(),
        new OnScaleGestureListener());
    gestureDetector = new GestureDetector(getContext(),
        new GestureListener());

    setOnTouchListener(new RootViewOnTouchListener());
    trashSpring = springSystem.createSpring()
        .setCurrentValue(1)
        .setSpringConfig(springConfig)
        .addListener(new SimpleSpringListener() {
          @Override
          @TargetApi(11)
          public void onSpringUpdate(Spring spring) {
            super.onSpringUpdate(spring);
            float val = (float) spring.getCurrentValue();
            trashCanView.setTranslationY(val * trashCanOffset);
          }
        });
    xSpring = springSystem.createSpring().setSpringConfig(springConfig)
        .setOvershootClampingEnabled(true)
        .addListener(new SimpleSpringListener() {
          @Override
          public void onSpringUpdate(Spring spring) {
            double val = spring.getCurrentValue();
            StickerModel sticker = stickersContainer.getSelected();
            if (sticker != null) {
              sticker.setX((int) val);
              invalidate();
            }
          }
        });
    ySpring = springSystem.createSpring().setSpringConfig(springConfig)
        .setOvershootClampingEnabled(true)
        .addListener(new SimpleSpringListener() {
          @Override
          public void onSpringUpdate(Spring spring) {
            double val = spring.getCurrentValue();
            StickerModel sticker = stickersContainer.getSelected();
            if (sticker != null) {
              sticker.setY((int) val);
              invalidate();
            }
          }
        });
  }

  public void setWhiteOutBounds(Rect bounds) {
    whiteOutLeft = bounds.left;
    whiteOutTop = bounds.top;
    whiteOutRight = bounds.right;
    whiteOutBottom = bounds.bottom;
  }

  /**
   * True when there are no stickers or the container reports them outside the white-out rect. In
   * that case getNumOfStickers reports 0.
   */
  public final boolean isOutsideWhiteOut() {
    return stickersContainer.isEmpty() ||
        stickersContainer
            .isOutsideRegion(whiteOutLeft, whiteOutTop, whiteOutRight, whiteOutBottom);
  }

  public int getNumOfStickers() {
    if (isOutsideWhiteOut()) {
      return 0;
    }
    return stickersContainer.getStickerCount();
  }
  // The main entry to add sticker to this view
  public final void addSticker(Sticker sticker) {
    // fallbackUri is used only when preferredUri is null.
    Uri uri = sticker.preferredUri != null ? sticker.preferredUri : sticker.fallbackUri;
    StickerModel stickerModel = stickersContainer.createSticker(uri);
    setUpNewSticker(stickerModel);
  }

  private void setUpNewSticker(StickerModel stickerModel) {
    stickerModel.getDrawable().setCallback(this);
    stickersContainer.add(stickerModel);
    stickersContainer.select(stickerModel);
    updateOverlays();
    // Position the created sticker in the center of this view
    Rect bounds = stickerModel.getBounds();
    // The bounds width serves for both axes: in a 1080x1920 view a sticker 300 wide gets x 390 and
    // y 810.
    int size = bounds.right - bounds.left;
    int height = getHeight();
    int width = getWidth();
    stickerModel.setY((height / 2) - (size / 2));
    stickerModel.setX((width / 2) - (size / 2));
    invalidate();
  }

  public final void drawStickers(Canvas canvas, int x, int y) {
    stickersContainer.drawAll(canvas, x, y);
  }

  private void drawOverlays(Canvas canvas) {
    for (ColorDrawable overlayColor : overlays) {
      if (overlayColor != null) {
        overlayColor.draw(canvas);
      }
    }
  }

  /**
   * Unselected stickers are always painted first. While the trash can is visible, the selected
   * sticker is painted after the children so it stays above the trash can. Otherwise the overlays
   * come last and shade the selected sticker too. Only showTrashCan changes the visibility here,
   * so after the first show the first branch is taken.
   */
  @Override
  protected void dispatchDraw(Canvas canvas) {
    stickersContainer.drawUnselected(canvas);

    if (trashCanView.getVisibility() == View.VISIBLE) {
      drawOverlays(canvas);
      super.dispatchDraw(canvas);
      stickersContainer.drawSelected(canvas);
    } else {
      stickersContainer.drawSelected(canvas);
      drawOverlays(canvas);
    }
  }

  @Override
  protected boolean verifyDrawable(Drawable who) {
    // Each sticker's drawable has this view as its callback, so its invalidations must be accepted
    // here.
    return super.verifyDrawable(who) || stickersContainer.hasDrawable(who);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    resumeStickers();
  }

  @Override
  public void onStartTemporaryDetach() {
    super.onStartTemporaryDetach();
    pauseStickers();
  }

  @Override
  public void onFinishTemporaryDetach() {
    super.onFinishTemporaryDetach();
    resumeStickers();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    pauseStickers();
  }

  private void resumeStickers() {
    stickersContainer.onAttach();
  }

  private void pauseStickers() {
    stickersContainer.onDetach();
  }

  /**
   * Turns raw screen coordinates into view coordinates: a raw touch at 500,900 on a view placed at
   * screen 0,200 becomes 500,700.
   */
  private void computeTouchLocation(int[] loc, MotionEvent event) {
    getLocationOnScreen(loc);
    loc[0] = (int) (event.getRawX() - loc[0]);
    loc[1] = (int) (event.getRawY() - loc[1]);
  }

  /**
   * Each shade is created once, the first time the container's bounds cross that side, and is
   * sized from the edges and view size at that moment. The left and right strips span the full
   * height, while the top and bottom strips span only between them, so the corners are not shaded
   * twice.
   */
  final void updateOverlays() {
    Rect bound = stickersContainer.getBounds();
    if (bound.left < whiteOutLeft && overlays[0] == null) {
      overlays[0] = new ColorDrawable(
          getResources().getColor(R.color.raven_out_of_region_overlay));
      overlays[0].setBounds(0, 0, whiteOutLeft, getHeight());
    }
    if (bound.top < whiteOutTop && overlays[1] == null) {
      overlays[1] = new ColorDrawable(
          getResources().getColor(R.color.raven_out_of_region_overlay));
      overlays[1].setBounds(whiteOutLeft, 0, whiteOutRight, whiteOutTop);
    }
    if (bound.right > whiteOutRight && overlays[2] == null) {
      overlays[2] = new ColorDrawable(
          getResources().getColor(R.color.raven_out_of_region_overlay));
      overlays[2].setBounds(whiteOutRight, 0, getWidth(), getHeight());
    }
    if (bound.bottom > whiteOutBottom && overlays[3] == null) {
      overlays[3] = new ColorDrawable(
          getResources().getColor(R.color.raven_out_of_region_overlay));
      overlays[3].setBounds(whiteOutLeft, whiteOutBottom, whiteOutRight, getHeight());
    }
  }

  private boolean isOverTrash(StickerModel sticker) {
    Rect stickerBounds = sticker.getBounds();
    // Only the sticker's center counts, tested against the trash can's hit rect in this view's
    // coordinates.
    Rect trashCanHitRect = new Rect();
    trashCanView.getHitRect(trashCanHitRect);
    return trashCanHitRect.contains(stickerBounds.centerX(), stickerBounds.centerY());
  }

  final void deleteIfOverTrash() {
    StickerModel sticker = stickersContainer.getSelected();
    if (sticker != null && isOverTrash(sticker)) {
      stickersContainer.removeSelected();
    }
  }

  /**
   * Returns whether the previous selection differs from the sticker found, which is null on a
   * miss. When removeIfNoSticker is false, a miss keeps the old selection.
   */
  private boolean selectStickerAt(int x, int y, boolean removeIfNoSticker) {
    StickerModel prev = stickersContainer.getSelected();
    StickerModel sticker = stickersContainer.findStickerAt(x, y);
    if (sticker != null) {
      stickersContainer.select(sticker);
    } else if (removeIfNoSticker) {
      stickersContainer.clearSelection();
    }
    return prev != sticker;
  }

  /**
   * Gesture Callbacks
   */

  class RootViewOnTouchListener implements OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
      final int action = event.getActionMasked();
      // All three detectors see each event before the down/up handling. Returning true keeps later
      // events coming even though onDown returns false.
      scaleGestureDetector.onTouchEvent(event);
      rotateGestureDetector.onTouchEvent(event);
      gestureDetector.onTouchEvent(event);
      if (action == MotionEvent.ACTION_DOWN) {
        RavenStickerContainerView.this.showTrashCan();
      }
      if (action == MotionEvent.ACTION_UP) {
        isDragging = false;
        RavenStickerContainerView.this.hideTrashCan();
        // Deletion runs before the overlay update and snap-back, so a deleted sticker is neither
        // shaded for nor animated.
        RavenStickerContainerView.this.deleteIfOverTrash();
        RavenStickerContainerView.this.updateOverlays();
        RavenStickerContainerView.this.snapBackInsideWhiteOut();
        invalidate();
      }
      return true;
    }
  }

  final void showTrashCan() {
    if (!stickersContainer.isEmpty()) {
      if (trashCanOffset == -1) {
        trashCanOffset = trashCanView.getHeight() +
            getResources().getDimensionPixelSize(R.dimen.raven_trash_can_bottom_margin);
        trashCanView.setVisibility(VISIBLE);
      }
      trashSpring.setEndValue(0);
    }
  }

  final void hideTrashCan() {
    // With no stickers the trash can neither appears nor slides.
    if (!stickersContainer.isEmpty()) {
      trashSpring.setEndValue(1);
    }
  }

  final void snapBackInsideWhiteOut() {
    StickerModel sticker = stickersContainer.getSelected();
    if (sticker != null) {
      Rect bounds = sticker.getBounds();
      // Each axis is handled on its own and keeps its position if it already overlaps. Example: a
      // region spanning x 0..1000 and a sticker with left 1100 and width 200 give targetX 800, so
      // its right edge lands on the region edge. A sticker left of the region gets whiteOutLeft.
      if (!bounds.intersects(whiteOutLeft, whiteOutTop, whiteOutRight, whiteOutBottom)) {
        Log.d("jdoe", "should move.");
        int targetX = bounds.left;
        int targetY = bounds.top;
        if (bounds.left > whiteOutRight) {
          targetX = whiteOutRight - bounds.width();
        } else if (bounds.right < whiteOutLeft) {
          targetX = whiteOutLeft;
        }
        if (bounds.top > whiteOutBottom) {
          targetY = whiteOutBottom - bounds.height();
        } else if (bounds.bottom < whiteOutTop) {
          targetY = whiteOutTop;
        }
        // Starting from the sticker's current position makes the animation begin where the sticker
        // is.
        xSpring.setCurrentValue(sticker.getX()).setEndValue(targetX);
        ySpring.setCurrentValue(sticker.getY()).setEndValue(targetY);
      }
    }
  }

  class GestureListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public boolean onDown(MotionEvent e) {
      return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
      int[] loc = new int[2];
      computeTouchLocation(loc, e);
      // A tap on empty space clears the selection. A redraw happens only when the selection
      // changed.
      boolean changed = selectStickerAt(loc[0], loc[1], true);
      if (changed) {
        invalidate();
      }
      return changed;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
      if (!isDragging) {
        int[] loc = new int[2];
        // e1 is the down event, so the sticker under the first touch is picked even after the
        // finger has moved off it.
        computeTouchLocation(loc, e1);
        selectStickerAt(loc[0], loc[1], false);
      }
      if (stickersContainer.getSelected() != null) {
        isDragging = true;
        StickerModel sticker = stickersContainer.getSelected();
        float oldX = sticker.getX();
        float oldY = sticker.getY();
        float width = getWidth();
        float height = getHeight();
        // The distance is the previous position minus the current one, so subtracting follows the
        // finger. The result is clamped to one view size either way: width 1080, x 1000 and a
        // 200px move right end at 1080.
        float newX = Math.max(-width, Math.min(oldX - distanceX, width));
        float newY = Math.max(-height, Math.min(oldY - distanceY, height));
        sticker.setX((int) newX);
        sticker.setY((int) newY);
        invalidate();
        return true;
      }
      return false;
    }
  }

  class OnRotateGenstureListener
      extends RotateGestureDetector.SimpleOnRotateGestureListener {
    @Override
    public final boolean onRotate(RotateGestureDetector detector) {
      StickerModel sticker = stickersContainer.getSelected();
      if (sticker == null) {
        return false;
      }
      // The detector's delta is applied negated.
      sticker.rotate(-detector.getRotationDelta());
      invalidate();
      return true;
    }

    @Override
    public final boolean onRotateBegin(RotateGestureDetector detector) {
      int focusX = (int) detector.getFocusX();
      int focusY = (int) detector.getFocusY();
      if (stickersContainer.getSelected() == null) {
        // If nothing is selected, the sticker under the focus point is picked. The result reports
        // whether any sticker is selected.
        selectStickerAt(focusX, focusY, false);
      }
      return stickersContainer.getSelected() != null;
    }
  }

  class OnScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
      int focusX = (int) detector.getFocusX();
      int focusY = (int) detector.getFocusY();
      if (stickersContainer.getSelected() == null) {
        selectStickerAt(focusX, focusY, false);
      }
      // For ScaleGestureDetector, returning false here skips onScale for this gesture.
      return stickersContainer.getSelected() != null;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
      StickerModel sticker = stickersContainer.getSelected();
      if (sticker != null) {
        float targetScale = detector.getScaleFactor();
        // Returning false makes ScaleGestureDetector keep measuring from the previous span, so
        // small changes add up until they reach the 0.005 threshold.
        if (Math.abs(targetScale - sticker.getScaleFactor()) < 5E-3) {
          return false;
        } else {
          Log.d("asmith", "factor: " + detector.getScaleFactor());
        }
        // Each step is clamped to 0.9–1.1, so a factor of 1.3 scales by 1.1 and 0.7 scales by 0.9.
        sticker.scale(Math.max(0.9, Math.min(targetScale, 1.1)));
        invalidate();
        return true;
      }
      return false;
    }
  }

  private static <T extends View> void injectView(T instance) {
    injectFields(instance, instance.getContext());
  }

  private static void injectFields(Object instance, Context context) {
    InjectorLike injector = FbInjector.get(context);
    // The cast limits this to instances of this class. The provider and SpringSystem both come
    // from the context's injector.
    RavenStickerContainerView instanceObj = (RavenStickerContainerView) instance;
    instanceObj.setDependencies(
        injector.getInstance(StickersContainerProvider.class),
        SpringSystem.getInstance(injector));
  }
}
