/*
 * Shows one photo from a file URI, centered inside this frame layout, and records where it sits
 * and how large it is. setImageURI reads the photo's pixel size and orientation and builds a
 * drawable hierarchy, and this view draws that hierarchy's top-level drawable after its children.
 * onLayout fits the drawable into the view minus a margin on each side, keeping the aspect ratio,
 * and records the fitted size and offset. setImageURI must run before layout, attach or drawing,
 * because drawable and hierarchyHolder stay null until it does.
 */
package com.facebook.friendsharing.raven.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.bitmaps.BitmapUtils;
import com.facebook.bitmaps.Dimension;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawablehierarchy.drawable.AutoRotateDrawable;
import com.facebook.drawablehierarchy.drawable.ScalingUtils;
import com.facebook.drawablehierarchy.generic.GenericDrawableHierarchy;
import com.facebook.drawablehierarchy.generic.GenericDrawableHierarchyBuilder;
import com.facebook.drawablehierarchy.interfaces.DrawableHierarchyController;
import com.facebook.drawablehierarchy.pyrosome.DrawableHierarchyControllerBuilder;
import com.facebook.drawablehierarchy.view.DrawableHierarchyHolder;
import com.facebook.inject.FbInjector;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.widget.CustomFrameLayout;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The container view that stores the photo.
 */
public class RavenImageContainerView extends CustomFrameLayout {
  /**
   * Photo size as seen after orientation: a 4000x3000 file with orientation 90 gives 3000 wide and
   * 4000 high.
   */
  private int originalWidth;
  private int originalHeight;
  /**
   * Fitted size from onLayout, which drawImage and getDrawnImageBounds reuse at the origin.
   */
  private int imageWidth;
  private int imageHeight;
  /**
   * Top-left corner of the centered drawable bounds that onLayout sets.
   */
  private int offsetX;
  private int offsetY;
  private Drawable drawable;
  private DrawableHierarchyHolder<GenericDrawableHierarchy> hierarchyHolder;
  private Provider<DrawableHierarchyControllerBuilder> drawableHierarchyBuilderProvider;
  private BitmapUtils bitmapUtils;

  /**
   * Passed to every controller built in setImageURI, so each fetch carries this class and this
   * analytics tag.
   */
  private static final CallerContext CALLER_CONTEXT =
      new CallerContext(RavenImageContainerView.class, AnalyticsTag.STICKERS_IN_COMPOSER);

  public RavenImageContainerView(Context context) {
    super(context);
    initInjection();
  }

  public RavenImageContainerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initInjection();
  }

  public RavenImageContainerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initInjection();
  }

  @Inject
  private void setDependencies(Provider<DrawableHierarchyControllerBuilder> drawableHierarchyBuilderProvider,
                               BitmapUtils bitmapUtils) {
    this.drawableHierarchyBuilderProvider = drawableHierarchyBuilderProvider;
    this.bitmapUtils = bitmapUtils;
  }

  /**
   * Each constructor calls this, so bitmapUtils and the builder provider are set before any other
   * method runs.
   */
  private void initInjection() {
    injectView(this);
  }

  public void setImageURI(Uri uri) {
    Dimension dimension = bitmapUtils.decodeDimensions(uri.getPath());
    int orientation = bitmapUtils.getImageOrientation(uri.getPath());
    // A quarter turn means the stored pixels are rotated, so width and height are swapped.
    // Orientation 0, 180 or any other value keeps them as stored.
    if (orientation == 90 || orientation == 270) {
      originalWidth = dimension.height;
      originalHeight = dimension.width;
    } else {
      originalWidth = dimension.width;
      originalHeight = dimension.height;
    }

    DrawableHierarchyController controller = drawableHierarchyBuilderProvider.get()
        .setCallerContext(CALLER_CONTEXT)
        .setImageParams(FetchImageParams.fromUri(uri))
        .build();

    // A zero fade shows the image with no cross-fade from the spinner. FIT_CENTER letterboxes it
    // inside whatever bounds the drawable is given.
    GenericDrawableHierarchyBuilder builder = new GenericDrawableHierarchyBuilder(getResources())
        .setFadeDuration(0)
        .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
        .setProgressBarImage(new AutoRotateDrawable(getResources().getDrawable(R.drawable.white_spinner)));

    hierarchyHolder = DrawableHierarchyHolder.create(builder.build(), getContext());
    hierarchyHolder.setController(controller);
    drawable = hierarchyHolder.getTopLevelDrawable();
    // The drawable's invalidations reach this view, and verifyDrawable accepts them.
    drawable.setCallback(this);
  }

  /**
   * Draws at the fitted size from the canvas origin, then restores the centered bounds so
   * dispatchDraw is unaffected.
   */
  public final void drawImage(Canvas canvas) {
    final Rect rect = new Rect(drawable.getBounds());

    drawable.setBounds(0, 0, imageWidth, imageHeight);
    drawable.draw(canvas);

    drawable.setBounds(rect);
  }

  /** Where drawImage draws the photo itself, fitted into the laid-out size. */
  public final Rect getDrawnImageBounds() {
    final Rect rect = new Rect(drawable.getBounds());
    RectF drawn = new RectF();
    drawable.setBounds(0, 0, imageWidth, imageHeight);
    // The hierarchy reports where FIT_CENTER puts the image inside the origin-based box that
    // drawImage uses. Its float edges are truncated when converted.
    hierarchyHolder.getHierarchy().getImageBounds(drawn);
    drawable.setBounds(rect);
    return new Rect((int) drawn.left, (int) drawn.top, (int) drawn.right, (int) drawn.bottom);
  }

  public int getImageWidth() {
    return imageWidth;
  }

  public int getImageHeight() {
    return imageHeight;
  }

  public int getOffsetX() {
    return offsetX;
  }

  public int getOffsetY() {
    return offsetY;
  }

  public Rect getBounds() {
    return drawable.getBounds();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Attach and detach are paired: the holder is attached while the view is on a window and
    // detached during temporary or full detach.
    hierarchyHolder.onAttach();
  }

  @Override
  public void onStartTemporaryDetach() {
    super.onStartTemporaryDetach();
    hierarchyHolder.onDetach();
  }

  @Override
  public void onFinishTemporaryDetach() {
    super.onFinishTemporaryDetach();
    hierarchyHolder.onAttach();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    hierarchyHolder.onDetach();
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    drawable.draw(canvas);
  }

  @Override
  protected boolean verifyDrawable(Drawable who) {
    return super.verifyDrawable(who) || drawable == who;
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);

    // Example: a 1080x1920 layout with a 20px margin gives maxWidth 1040 and maxHeight 1880. A
    // 4000x3000 photo (ratio 1.333) then fits at 1040x780.
    int maxWidth = (r - l) - getResources().getDimensionPixelSize(R.dimen.raven_edit_margin)*2;
    int maxHeight = (b - t) - getResources().getDimensionPixelSize(R.dimen.raven_edit_margin)*2;
    double ratio = (double) originalWidth / originalHeight;

    imageWidth = maxWidth;
    imageHeight = (int) (imageWidth / ratio);

    // Fitting by width overflowed, so the height is fitted instead: 3000x4000 in a 1040x1000 box
    // gives 1040x1386, then 750x1000.
    if (imageHeight > maxHeight) {
      imageHeight = maxHeight;
      imageWidth = (int) (imageHeight * ratio);
    }

    int centerW = (r - l)/2;
    int centerH = (b - t)/2;
    // In the first example the bounds are 20,570,1060,1350, so offsetX is 20 and offsetY is 570.
    // Halving in integers drops a pixel when the size is odd: a width of 781 spans 780.
    drawable.setBounds(centerW - imageWidth/2, centerH - imageHeight/2,
        centerW + imageWidth/2, centerH + imageHeight/2);
    offsetX = drawable.getBounds().left;
    offsetY = drawable.getBounds().top;
  }

  private static <T extends View> void injectView(T instance) {
    injectFields(instance, instance.getContext());
  }

  private static void injectFields(Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    // The cast limits this to instances of this class.
    RavenImageContainerView instanceObj = (RavenImageContainerView) instance;
    instanceObj.setDependencies(DrawableHierarchyControllerBuilder.getProvider(injector),
        BitmapUtils.getInstance());
  }
}
