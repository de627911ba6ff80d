/*
 * Feeds images from a data source provider into the base controller and turns each
 * CloseableReference<CloseableImage> into an Android drawable according to the image's class. The
 * untyped hooks the base class calls are bridged to typed private helpers by casting. reinitialize
 * lets the builder reuse an instance with a new provider, name and caller context. The retry
 * manager and gesture detector accessors are overridden as final so classes in this package, such
 * as the builder, can call them.
 */
package com.facebook.drawablehierarchy.pyrosome;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.executors.ForUiThreadImmediate;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.debug.log.BLog;
import com.facebook.drawablehierarchy.components.DeferredReleaser;
import com.facebook.drawablehierarchy.components.RetryManager;
import com.facebook.drawablehierarchy.controller.AbstractDrawableHierarchyController;
import com.facebook.drawablehierarchy.gestures.GestureDetector;
import com.facebook.imagepipeline.image.CloseableAnimatedBitmap;
import com.facebook.imagepipeline.image.CloseableGIFImage;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.CloseableWebPImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.inject.Assisted;
import com.facebook.ui.images.animated.impl.AnimatedDrawableFactory;
import com.facebook.ui.images.webp.BitmapAnimationDrawable;
import com.facebook.ui.images.webp.WebPImage;
import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

import gifdrawable.pl.droidsonroids.gif.GifDrawable;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

public class ImageRequestDrawableHierarchyController extends AbstractDrawableHierarchyController {
    /**
     * Class used as the log tag for verbose BLog output.
     */
    private static final Class<?> TAG = ImageRequestDrawableHierarchyController.class;
    private final AnimatedDrawableFactory animatedDrawableFactory;
    /**
     * Replaced by reinitialize. get() is called once per getDataSource call, so each request gets
     * a new data source.
     */
    private Provider<DataSource<CloseableReference<CloseableImage>>> dataSourceProvider;
    private final Resources resources;

    @Override
    protected final Drawable createDrawable(Object image) {
        // Casts the base class's untyped image to a CloseableReference; any other object fails
        // with ClassCastException.
        return createDrawable((CloseableReference) image);
    }

    @Override
    protected final Object getImageInfo(Object image) {
        return getImageInfo((CloseableReference) image);
    }

    @Override
    protected final int getImageReferenceCount(@Nullable Object image) {
        // A null image gives a count of 0 instead of throwing.
        return getReferenceCount((CloseableReference) image);
    }

    @Override
    protected final void releaseImage(@Nullable Object image) {
        closeReference((CloseableReference) image);
    }

    @Inject
    public ImageRequestDrawableHierarchyController(Resources resources, DeferredReleaser deferredReleaser, AnimatedDrawableFactory animatedDrawableFactory, @ForUiThreadImmediate Executor uiThreadExecutor, @Assisted Provider<DataSource<CloseableReference<CloseableImage>>> dataSourceProvider, @Assisted String callerName, @Assisted CallerContext callerContext) {
        super(deferredReleaser, uiThreadExecutor, callerName, callerContext);
        this.resources = resources;
        this.animatedDrawableFactory = animatedDrawableFactory;
        // Set after the super constructor; until then getDataSource has no provider to call.
        setDataSourceProvider(dataSourceProvider);
    }

    /**
     * Resets the base state with the new name and context, then swaps the provider, so later getDataSource()
     * calls use the new provider.
     */
    public final void reinitialize(Provider<DataSource<CloseableReference<CloseableImage>>> dataSourceProvider, String callerName, CallerContext callerContext) {
        super.initialize(callerName, callerContext);
        setDataSourceProvider(dataSourceProvider);
    }

    private void setDataSourceProvider(Provider<DataSource<CloseableReference<CloseableImage>>> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    @Nullable
    protected final RetryManager getRetryManager() {
        // Overriding a protected member in this package makes it reachable from other classes
        // here, as applyRetry does.
        return super.getRetryManager();
    }

    @Override
    protected final void setRetryManager(@Nullable RetryManager retryManager) {
        super.setRetryManager(retryManager);
    }

    @Override
    @Nullable
    protected final GestureDetector getGestureDetector() {
        return super.getGestureDetector();
    }

    @Override
    protected final void setGestureDetector(@Nullable GestureDetector gestureDetector) {
        super.setGestureDetector(gestureDetector);
    }

    /**
     * The overlay receives getId() only after super.setControllerOverlay has run. A null drawable or any other drawable
     * skips it.
     */
    @Override
    public final void setControllerOverlay(Drawable drawable) {
        super.setControllerOverlay(drawable);
        if (drawable instanceof DebugControllerOverlay) {
            ((DebugControllerOverlay) drawable).setControllerId(getId());
        }
    }

    @Override
    protected DataSource<CloseableReference<CloseableImage>> getDataSource() {
        if (BLog.isLoggable(Log.VERBOSE)) {
            // The controller is identified by its identity hash, printed in hex, so log lines from
            // different instances can be told apart.
            BLog.verbose(TAG, "controller %x: getDataSource", System.identityHashCode(this));
        }
        return this.dataSourceProvider.get();
    }

    /**
     * The reference must pass CloseableReference.isValid or an IllegalStateException is thrown. Each
     * supported image class maps to one drawable type. Any other class throws
     * UnsupportedOperationException, so a new image type needs its own branch here.
     */
    private Drawable createDrawable(CloseableReference<CloseableImage> image) {
        Drawable drawable;
        Preconditions.checkState(CloseableReference.isValid(image));
        CloseableImage closeableImage = image.get();
        if (closeableImage instanceof CloseableStaticBitmap) {
            CloseableStaticBitmap staticBitmapImage = (CloseableStaticBitmap) closeableImage;
            // The static bitmap is wrapped with this controller's resources.
            drawable = new BitmapDrawable(this.resources, staticBitmapImage.getUnderlyingBitmap());
        } else if (closeableImage instanceof CloseableAnimatedBitmap) {
            CloseableAnimatedBitmap animatedBitmapImage = (CloseableAnimatedBitmap) closeableImage;
            // Animated bitmaps are played as frame bitmaps paired with their per-frame durations.
            drawable = new BitmapAnimationDrawable(this.resources, animatedBitmapImage.getBitmaps(), animatedBitmapImage.getDurations());
        } else if (closeableImage instanceof CloseableGIFImage) {
            CloseableGIFImage closeableGIFImage = (CloseableGIFImage) closeableImage;
            // GIFs are decoded from their raw bytes by GifDrawable.
            drawable = new GifDrawable(closeableGIFImage.getGifBytes());
        } else if (closeableImage instanceof CloseableWebPImage) {
            WebPImage webPImage = ((CloseableWebPImage) closeableImage).getImage();
            // WebP images are turned into drawables by the injected animatedDrawableFactory.
            drawable = this.animatedDrawableFactory.create(webPImage);
        } else {
            throw new UnsupportedOperationException("Unrecognized image class: " + closeableImage);
        }
        return drawable;
    }

    /**
     * The image itself is returned as the ImageInfo, after the same validity check that
     * createDrawable uses.
     */
    private static ImageInfo getImageInfo(CloseableReference<CloseableImage> image) {
        Preconditions.checkState(CloseableReference.isValid(image));
        return image.get();
    }

    private static int getReferenceCount(@Nullable CloseableReference<CloseableImage> image) {
        // A null reference counts as 0 references.
        return image != null ? image.getReferenceCount() : 0;
    }

    private static void closeReference(@Nullable CloseableReference<CloseableImage> image) {
        CloseableReference.closeSafely(image);
    }

    @Override
    public String toString() {
        // Includes the provider so logs show which data source provider the controller currently
        // holds.
        return MoreObjects.toStringHelper(this).add("super", super.toString()).add("dataSourceProvider", this.dataSourceProvider).toString();
    }
}
