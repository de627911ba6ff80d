/*
 * Turns a view's fetch params into an image request builder. The builder carries the caller
 * context and resize options taken from the params, or from the display for any axis the params
 * leave unset.
 */
package com.facebook.imagepipeline.internal;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.ui.images.fetch.FetchImageParams;

/**
 * Starts an image request from the fetch params of a view: the image is decoded at the size the
 * params give, else at most at the screen's size.
 */
public class ImageRequestBuilderFactory {
  public static ImageRequestBuilder create(FetchImageParams params, Resources resources,
      CallerContext callerContext) {
    DisplayMetrics metrics = resources.getDisplayMetrics();
    // Each axis falls back separately, and zero or a negative value counts as unset. Example:
    // params of 300 by 0 on a 1080 by 1920 display give resize options of 300 by 1920.
    int width = params.getWidth() > 0 ? params.getWidth() : metrics.widthPixels;
    int height = params.getHeight() > 0 ? params.getHeight() : metrics.heightPixels;
    return ImageRequestBuilder.newBuilderWithSource(params.getUri())
        .setResizeOptions(new ResizeOptions(width, height))
        .setCallerContext(callerContext);
  }
}
