/*
 * Builds a GenericDrawableHierarchy with default settings in every constructor, wraps it in a
 * holder and shows its top-level drawable as the ImageView's image. Window attach and detach, and
 * temporary detaches, reach the holder and so the current controller, and touches go to the
 * controller before ImageView's own handling.
 */
package com.facebook.drawablehierarchy.pyrosome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.facebook.drawablehierarchy.generic.GenericDrawableHierarchy;
import com.facebook.drawablehierarchy.generic.GenericDrawableHierarchyBuilder;
import com.facebook.drawablehierarchy.interfaces.DrawableHierarchy;
import com.facebook.drawablehierarchy.interfaces.DrawableHierarchyController;
import com.facebook.drawablehierarchy.view.DrawableHierarchyHolder;

import javax.annotation.Nullable;

/** An image view that shows a generic hierarchy, which the controller set on it loads. */
public class SimpleDrawableHierarchyView extends ImageView {
  private DrawableHierarchyHolder<GenericDrawableHierarchy> holder;

  public SimpleDrawableHierarchyView(Context context) {
    super(context);
    init(context);
  }

  public SimpleDrawableHierarchyView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public SimpleDrawableHierarchyView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context);
  }

  private void init(Context context) {
    holder = DrawableHierarchyHolder.create(
        new GenericDrawableHierarchyBuilder(getResources()).build(), context);
    // Handing the top-level drawable to ImageView makes the view its callback, so layer
    // invalidations and the fade redraw the view.
    setImageDrawable(holder.getTopLevelDrawable());
  }

  public DrawableHierarchy getDrawableHierarchy() {
    return holder.getHierarchy();
  }

  @Nullable
  public DrawableHierarchyController getController() {
    return holder.getController();
  }

  public void setController(@Nullable DrawableHierarchyController controller) {
    holder.setController(controller);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    holder.onAttach();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    holder.onDetach();
  }

  @Override
  public void onStartTemporaryDetach() {
    super.onStartTemporaryDetach();
    // A temporary detach is treated as a full detach, so the controller stops until
    // onFinishTemporaryDetach reattaches it.
    holder.onDetach();
  }

  @Override
  public void onFinishTemporaryDetach() {
    super.onFinishTemporaryDetach();
    holder.onAttach();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // ImageView handles the event only when the holder returns false, as it does with no
    // controller.
    return holder.onTouchEvent(event) || super.onTouchEvent(event);
  }
}
