/*
 * Drives one image view's loading: onAttach submits a request, each result from the subclass's
 * data source becomes a drawable set in the hierarchy, and onDetach schedules a deferred release
 * that a quick re-attach cancels. Only callbacks from the current dataSource take effect; anything
 * from an older source is released and closed. Callbacks run on uiThreadExecutor, so fields are
 * used without locks. The controller owns fetchedImage and passes it to releaseImage when it is
 * replaced or released.
 */
package com.facebook.drawablehierarchy.controller;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.facebook.drawablehierarchy.components.DeferredReleaser;
import com.facebook.drawablehierarchy.components.RetryManager;
import com.facebook.drawablehierarchy.gestures.GestureDetector;
import com.facebook.drawablehierarchy.interfaces.DrawableHierarchy;
import com.facebook.drawablehierarchy.interfaces.DrawableHierarchyController;
import com.facebook.drawablehierarchy.interfaces.SettableDrawableHierarchy;
import com.google.common.base.MoreObjects;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * Loads images of type T from the data sources that a subclass gives into a settable hierarchy:
 * it submits a request when attached, shows each result as a drawable, shows the failure or the
 * retry state when the load fails, and releases what it loaded some time after it is detached.
 * Used on the UI thread.
 */
public abstract class AbstractDrawableHierarchyController<T, INFO>
    implements DrawableHierarchyController, DeferredReleaser.Releasable,
        GestureDetector.ClickListener {
  private final DeferredReleaser deferredReleaser;
  private final Executor uiThreadExecutor;
  /**
   * Copy-on-write, so the lists can be iterated for notification while listeners are added.
   */
  private final List<ControllerListener<? super INFO>> controllerListeners =
      new CopyOnWriteArrayList<>();
  private String id;
  private CallerContext callerContext;
  @Nullable private RetryManager retryManager;
  @Nullable private GestureDetector gestureDetector;
  @Nullable private SettableDrawableHierarchy hierarchy;
  @Nullable private Drawable controllerOverlay;
  /**
   * attached means the view is attached; requestSubmitted means a load was started and not
   * released since; hasFetchFailed means the last load failed, which gates tap to retry.
   */
  private boolean attached;
  private boolean requestSubmitted;
  private boolean hasFetchFailed;
  /**
   * The request in flight. It is nulled once it finishes or fails, after which its callbacks no
   * longer match and are treated as stale.
   */
  @Nullable private DataSource<T> dataSource;
  @Nullable private T fetchedImage;
  @Nullable private Drawable drawable;

  protected AbstractDrawableHierarchyController(DeferredReleaser deferredReleaser,
      Executor uiThreadExecutor, String id, CallerContext callerContext) {
    this.deferredReleaser = deferredReleaser;
    this.uiThreadExecutor = uiThreadExecutor;
    this.id = id;
    this.callerContext = callerContext;
  }

  /**
   * Starts over under a new id and caller context: what was loaded is released, and the listeners
   * and the overlay are removed. The retry manager and gesture detector stay.
   */
  protected void initialize(String id, CallerContext callerContext) {
    // Cancelling first keeps a release scheduled for the old request from clearing the new one
    // later.
    deferredReleaser.cancelDeferredRelease(this);
    release();
    this.id = id;
    this.callerContext = callerContext;
    controllerListeners.clear();
    setControllerOverlay(null);
  }

  /** The data source of one request; each call starts a new one. */
  protected abstract DataSource<T> getDataSource();

  protected abstract Drawable createDrawable(T image);

  @Nullable
  protected abstract INFO getImageInfo(T image);

  protected abstract int getImageReferenceCount(@Nullable T image);

  protected abstract void releaseImage(@Nullable T image);

  public String getId() {
    return id;
  }

  public CallerContext getCallerContext() {
    return callerContext;
  }

  @Nullable
  protected RetryManager getRetryManager() {
    return retryManager;
  }

  protected void setRetryManager(@Nullable RetryManager retryManager) {
    this.retryManager = retryManager;
  }

  @Nullable
  protected GestureDetector getGestureDetector() {
    return gestureDetector;
  }

  protected void setGestureDetector(@Nullable GestureDetector gestureDetector) {
    this.gestureDetector = gestureDetector;
    if (gestureDetector != null) {
      // Taps detected by the detector reach onClick.
      gestureDetector.setClickListener(this);
    }
  }

  public void addControllerListener(ControllerListener<? super INFO> controllerListener) {
    controllerListeners.add(controllerListener);
  }

  /** A drawable over the image, such as a button or diagnostics; null removes it. */
  public void setControllerOverlay(@Nullable Drawable controllerOverlay) {
    this.controllerOverlay = controllerOverlay;
    // Without a hierarchy the overlay is only stored; setHierarchy applies it later.
    if (hierarchy != null) {
      hierarchy.setControllerOverlay(controllerOverlay);
    }
  }

  @Override
  @Nullable
  public DrawableHierarchy getHierarchy() {
    return hierarchy;
  }

  @Override
  public void setHierarchy(@Nullable DrawableHierarchy hierarchy) {
    // A change of hierarchy drops the current load; it restarts below if the view is attached.
    if (requestSubmitted) {
      release();
    }
    if (this.hierarchy != null) {
      this.hierarchy.setControllerOverlay(null);
    }
    // The cast requires a SettableDrawableHierarchy; any other DrawableHierarchy throws
    // ClassCastException.
    this.hierarchy = (SettableDrawableHierarchy) hierarchy;
    if (this.hierarchy != null) {
      this.hierarchy.reset();
      this.hierarchy.setControllerOverlay(controllerOverlay);
      if (attached) {
        submitRequest();
      }
    }
  }

  @Override
  public void onAttach() {
    // Cancelling the pending release is what keeps the image across a quick detach and attach.
    deferredReleaser.cancelDeferredRelease(this);
    attached = true;
    // A request already submitted, even one that failed, is not submitted again on attach; a
    // failed load waits for a tap.
    if (!requestSubmitted) {
      submitRequest();
    }
  }

  @Override
  public void onDetach() {
    attached = false;
    // The release runs on a later main-looper turn unless onAttach comes first.
    deferredReleaser.scheduleDeferredRelease(this);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (gestureDetector == null) {
      return false;
    }
    // A gesture in progress keeps getting events even if the retry condition has changed
    // meanwhile.
    if (gestureDetector.isCapturingGesture() || shouldHandleGesture()) {
      gestureDetector.onTouchEvent(event);
      return true;
    }
    return false;
  }

  /** Whether a touch goes to the gesture detector: while a failed load awaits a tap to retry. */
  protected boolean shouldHandleGesture() {
    return shouldRetryOnTap();
  }

  private boolean shouldRetryOnTap() {
    // All three must hold: the last load failed, a manager is set, and its flag is on.
    return hasFetchFailed && retryManager != null && retryManager.isTapToRetryEnabled();
  }

  /** A tap: retries a failed load when tap to retry is on. Returns whether it did. */
  @Override
  public boolean onClick() {
    if (shouldRetryOnTap()) {
      submitRequest();
      return true;
    }
    return false;
  }

  /** Drops the data source and the image, and shows the placeholder again. */
  @Override
  public void release() {
    // Listeners hear onRelease only if a request had been submitted, so a second release in a row
    // stays silent.
    boolean wasSubmitted = requestSubmitted;
    requestSubmitted = false;
    hasFetchFailed = false;
    if (dataSource != null) {
      // With the field nulled, any callback still queued for this source is stale.
      dataSource.close();
      dataSource = null;
    }
    // An animated drawable is stopped before it is dropped.
    if (drawable instanceof Animatable) {
      ((Animatable) drawable).stop();
    }
    drawable = null;
    if (fetchedImage != null) {
      releaseImage(fetchedImage);
      fetchedImage = null;
    }
    if (hierarchy != null) {
      hierarchy.reset();
    }
    if (wasSubmitted) {
      for (ControllerListener<? super INFO> listener : controllerListeners) {
        listener.onRelease(id);
      }
    }
  }

  /** Starts a new load from a new data source; the hierarchy shows the placeholder until then. */
  protected void submitRequest() {
    // The old source is closed, and the field is overwritten below, so its late callbacks count as
    // stale.
    if (dataSource != null) {
      dataSource.close();
    }
    requestSubmitted = true;
    hasFetchFailed = false;
    if (hierarchy != null) {
      hierarchy.reset();
    }
    for (ControllerListener<? super INFO> listener : controllerListeners) {
      listener.onSubmit(id, callerContext);
    }
    // Each submit, including a retry, takes a fresh source, after the onSubmit listeners have run.
    final DataSource<T> newDataSource = getDataSource();
    dataSource = newDataSource;
    // Callbacks are delivered through uiThreadExecutor, so the identity checks against dataSource
    // below run on that executor.
    newDataSource.subscribe(new DataSubscriber<T>() {
      @Override
      public void onNewResult(DataSource<T> source) {
        boolean isFinished = source.isFinished();
        T image = source.getResult();
        // A finished source without an image becomes a failure; an unfinished one without an image
        // is ignored.
        if (image != null) {
          onNewResultInternal(source, image, isFinished);
        } else if (isFinished) {
          onFailureInternal(source, new NullPointerException("no image in the result"));
        }
      }

      @Override
      public void onFailure(DataSource<T> source) {
        onFailureInternal(source, source.getFailureCause());
      }

      @Override
      public void onCancellation(DataSource<T> source) {
      }
    }, uiThreadExecutor);
  }

  private void onNewResultInternal(DataSource<T> source, T image, boolean isFinished) {
    // A stale result: nothing will keep the image, so it is released at once and its source
    // closed.
    if (source != dataSource) {
      releaseImage(image);
      source.close();
      return;
    }
    Drawable newDrawable;
    try {
      // If the subclass cannot build a drawable, the image is released and the load fails with
      // that exception.
      newDrawable = createDrawable(image);
    } catch (RuntimeException e) {
      releaseImage(image);
      onFailureInternal(source, e);
      return;
    }
    // The previous image is kept until the new drawable is in place and is released only at the
    // end.
    T previousImage = fetchedImage;
    fetchedImage = image;
    drawable = newDrawable;
    if (isFinished) {
      // A final result ends the request: the field is cleared before closing, so nothing more from
      // this source takes effect.
      dataSource = null;
      source.close();
      if (hierarchy != null) {
        hierarchy.setImage(newDrawable, true);
      }
      Animatable animatable = newDrawable instanceof Animatable ? (Animatable) newDrawable : null;
      for (ControllerListener<? super INFO> listener : controllerListeners) {
        listener.onFinalImageSet(id, getImageInfo(image), animatable);
      }
    } else {
      if (hierarchy != null) {
        hierarchy.setImage(newDrawable, false);
      }
      for (ControllerListener<? super INFO> listener : controllerListeners) {
        listener.onIntermediateImageSet(id, getImageInfo(image));
      }
    }
    // The same object delivered again is not released, since it is still fetchedImage.
    if (previousImage != null && previousImage != image) {
      releaseImage(previousImage);
    }
  }

  private void onFailureInternal(DataSource<T> source, Throwable throwable) {
    // A stale failure only closes its source; the state of the current request is untouched.
    if (source != dataSource) {
      source.close();
      return;
    }
    dataSource = null;
    source.close();
    // Set before the check below, so shouldRetryOnTap sees the failure: the hierarchy shows retry
    // when tap to retry is on, and failure otherwise.
    hasFetchFailed = true;
    if (hierarchy != null) {
      if (shouldRetryOnTap()) {
        hierarchy.setRetry();
      } else {
        hierarchy.setFailure();
      }
    }
    for (ControllerListener<? super INFO> listener : controllerListeners) {
      listener.onFailure(id, throwable);
    }
  }

  @Override
  public String toString() {
    // getImageReferenceCount receives fetchedImage even when it is null.
    return MoreObjects.toStringHelper(this)
        .add("id", id)
        .add("isAttached", attached)
        .add("isRequestSubmitted", requestSubmitted)
        .add("hasFetchFailed", hasFetchFailed)
        .add("fetchedImageReferences", getImageReferenceCount(fetchedImage))
        .toString();
  }
}
