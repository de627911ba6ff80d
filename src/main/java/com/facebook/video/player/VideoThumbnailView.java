/*
 * Shows a video's thumbnail by giving the inherited drawable hierarchy view a controller built
 * from fetch parameters, and uses the view's background for a placeholder. Callers set params to
 * start showing an image and may pass null to set no controller.
 */
package com.facebook.video.player;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawablehierarchy.pyrosome.DrawableHierarchyControllerBuilder;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.inject.FbInjector;
import com.facebook.ui.images.fetch.FetchImageParams;

import javax.annotation.Nullable;

/** A video's cover or thumbnail image, fetched through the image pipeline; the placeholder shows behind it. */
public class VideoThumbnailView extends SimpleDrawableHierarchyView {
    /**
     * Every controller built here carries this one caller context tagged "video", shared by all
     * instances.
     */
    private static final CallerContext CALLER_CONTEXT = new CallerContext(VideoThumbnailView.class, "video");

    public VideoThumbnailView(Context context) {
        super(context);
    }

    public VideoThumbnailView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setImageParams(@Nullable FetchImageParams imageParams) {
        // Null sets no controller; each non-null call builds a new controller from the builder the
        // injector supplies, so repeated calls replace the previous one.
        setController(imageParams == null ? null : DrawableHierarchyControllerBuilder.getInstance(FbInjector.get(getContext())).setCallerContext(CALLER_CONTEXT).setImageParams(imageParams).build());
    }

    public void setPlaceHolderDrawable(@Nullable Drawable drawable) {
        setBackground(drawable);
    }
}
