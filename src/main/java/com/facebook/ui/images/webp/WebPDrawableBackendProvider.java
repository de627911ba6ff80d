/*
 * Builds a WebPDrawableBackend for a given image and target bounds. It gets the serial executor,
 * ActivityManager and AnimatedDrawableUtil through this provider and passes them to the injected
 * constructor, which works out the memory budget.
 */
package com.facebook.ui.images.webp;

import android.graphics.Rect;

import com.facebook.common.android.ActivityManagerMethodAutoProvider;
import com.facebook.common.executors.SerialExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.ui.images.animated.util.AnimatedDrawableUtil;

public class WebPDrawableBackendProvider extends AbstractAssistedProvider<WebPDrawableBackend> {
  public final WebPDrawableBackend create(WebPImage image, Rect bounds) {
    return new WebPDrawableBackend(
        SerialExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(this), ActivityManagerMethodAutoProvider.getInstance(this),
        AnimatedDrawableUtil.getInstance(this),
        image,
        bounds);
  }
}
