/*
 * Connects a CropablePhotoView to the crop dialog and runs the chosen crop on a background
 * executor. attach binds the view, photo, size and crop boxes, shows the crop button, and hands
 * this controller's dismiss listener and postprocessor to any crop dialog already on screen. A
 * click opens the dialog at the current cropRect. On dismiss, an unchanged box only finishes,
 * while a new box is stored and a "crop_task" is started through TasksManager; that task writes
 * the cropped JPEG to one private temp file that later crops reuse. detach undoes the wiring,
 * cancels the task and deletes that file, and a controller must be detached before it is attached
 * again.
 */
package com.facebook.photos.creativeediting;

import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.facebook.bitmaps.ImageResizer;
import com.facebook.bitmaps.NativeImageProcessor;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.common.tempfile.TempFileManager;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClockMethodAutoProvider;
import com.facebook.imagepipeline.request.Postprocessor;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.ui.futures.TasksManager;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.io.File;
import java.util.concurrent.Callable;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

public class CropablePhotoViewController {
    /**
     * Non-null from attach until detach; attach fails its checkState if a view is still set.
     */
    @Nullable CropablePhotoView photoView;
    @Nullable Uri photoUri;
    /**
     * Last box returned by the dialog. It is passed back on the next click so the dialog reopens
     * at it, and is cleared by detach or by a failed crop.
     */
    @Nullable RectF cropRect;
    /**
     * Used only to build the auto-enhance postprocessor; while it is null, no postprocessor is
     * made.
     */
    private ImmutableList<RectF> cropBoxes;
    int photoWidth;
    int photoHeight;

    final MonotonicClock clock;
    final ListeningExecutorService executorService;
    final Lazy<TempFileManager> tempFileManager;
    final Lazy<TasksManager> tasksManager;
    private final View.OnClickListener cropClickListener;
    private final AutoEnhancePostprocessorProvider autoEnhanceProvider;
    /**
     * Absolute path of the latest crop output. Later crops write into the same file, and detach
     * deletes it.
     */
    @Nullable String croppedPath;
    /**
     * Built once, so every dialog opened or re-bound by this controller reports to the same
     * instance.
     */
    final PhotoCropDialogFragment$CropDialogDismissListener dismissListener;

    @Nullable
    public final RectF getCropRect() {
        return this.cropRect;
    }

    @Nullable
    public final String getCroppedPath() {
        return this.croppedPath;
    }

    @Inject
    public CropablePhotoViewController(@DefaultExecutorService ListeningExecutorService executorService,
            Lazy<TempFileManager> tempFileManager,
            Lazy<TasksManager> tasksManager,
            AutoEnhancePostprocessorProvider autoEnhanceProvider,
            MonotonicClock clock) {
        this.executorService = executorService;
        this.tempFileManager = tempFileManager;
        this.tasksManager = tasksManager;
        this.autoEnhanceProvider = autoEnhanceProvider;
        this.clock = clock;
        // Both listeners read the controller's fields when they fire, not when they are created,
        // so they follow later attach and detach calls.
        this.cropClickListener = createClickListener();
        this.dismissListener = createDismissListener();
    }

    /**
     * Must be called with nothing attached. photoView is set before createPostprocessor runs,
     * because that method reads the view's enhancement value.
     */
    public final void attach(CropablePhotoView photoView, Uri photoUri, int photoWidth, int photoHeight,
            ImmutableList<RectF> cropBoxes) {
        Preconditions.checkState(this.photoView == null);
        this.photoView = Preconditions.checkNotNull(photoView);
        this.photoUri = Preconditions.checkNotNull(photoUri);
        this.photoWidth = photoWidth;
        this.photoHeight = photoHeight;

        this.photoView.setCropOnClickListener(this.cropClickListener);
        this.photoView.setCropButtonVisibility(View.VISIBLE);
        this.cropBoxes = cropBoxes;

        // If a crop dialog already exists, for example one recreated by the system, it is re-bound
        // to this controller and reloads its photo with the new postprocessor. Otherwise this does
        // nothing.
        PhotoCropDialogFragment.setListenerAndPostprocessor((View) this.photoView, createPostprocessor(), this.dismissListener);
    }

    /**
     * Does nothing when no view is attached, so a second call in a row has no effect.
     */
    public final void detach() {
        if (this.photoView != null) {
            this.photoView.setCropOnClickListener(null);
            this.photoView.setCropButtonVisibility(View.GONE);
            // A crop still running belongs to the view being detached, which is not told of it.
            this.tasksManager.get().cancel("crop_task");
            this.cropRect = null;
            this.photoUri = null;
            this.photoView = null;

            if (this.croppedPath != null) {
                new File(this.croppedPath).delete();
                this.croppedPath = null;
            }
        }
    }

    private View.OnClickListener createClickListener() {
        return new View.OnClickListener() {
            public void onClick(View v) {
                // Fields are read at click time, so the dialog opens on the current photo and the
                // last accepted box.
                Preconditions.checkNotNull(photoView);
                PhotoCropDialogFragment.show((View) photoView, photoUri, photoWidth, photoHeight,
                        dismissListener, cropRect, createPostprocessor());
            }
        };
    }

    /**
     * Returns null when the enhancement value is 0 or no crop boxes were given, and the dialog
     * then loads the plain photo. Requires an attached view.
     */
    final Postprocessor createPostprocessor() {
        int amount = this.photoView.getEnhancementValue();

        if (amount == 0 || this.cropBoxes == null) {
            return null;
        } else {
            return this.autoEnhanceProvider.get(amount, this.cropBoxes);
        }
    }

    final Callable<ListenableFuture> createCropTask() {
        return new Callable<ListenableFuture>() {
            @Override
            public ListenableFuture call() throws Exception {
                // The Callable only submits the work. The crop itself runs on executorService, and
                // the returned future completes when it ends. It crops the photo and box of this
                // call, whatever a detach meanwhile clears.
                final Uri photoUri = CropablePhotoViewController.this.photoUri;
                final RectF cropRect = CropablePhotoViewController.this.cropRect;
                return executorService.submit(new Runnable() {
                    @Override
                    public void run() {
                        // If external storage is not mounted, nothing is written, yet the future
                        // still completes normally. The view is then told the crop finished, and
                        // croppedPath keeps its earlier value.
                        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                            String filename = photoUri.getLastPathSegment();
                            // Keeps the name up to the first '.', so "IMG_01.jpg" becomes
                            // "IMG_01"; a name without a '.' is kept whole.
                            filename = filename.indexOf('.') < 0 ? filename : filename.substring(0, filename.indexOf('.'));
                            // A previous crop result is overwritten instead of creating a new file
                            File cropFile = croppedPath == null ?
                                    tempFileManager.get().createTempFile(
                                            "cropped_" + clock.now() + "_" + filename, ".jpg",
                                            TempFileManager.Privacy.REQUIRE_PRIVATE) :
                                    new File(croppedPath);
                            try {
                                NativeImageProcessor.cropImage(
                                        photoUri.getPath(), cropRect, cropFile.getPath());
                                // Set from the executor thread only after cropImage returns
                                // without throwing.
                                croppedPath = cropFile.getAbsolutePath();
                            } catch (ImageResizer.ImageResizingInputFileException ex) {
                                ex.printStackTrace();
                                cropFile.delete();
                                // The file is gone and the box was not applied: the task fails,
                                // so the view is not told of a crop.
                                croppedPath = null;
                                CropablePhotoViewController.this.cropRect = null;
                                throw new RuntimeException(ex);
                            }
                        }
                    }
                });
            }
        };
    }

    private PhotoCropDialogFragment$CropDialogDismissListener createDismissListener() {
        return new PhotoCropDialogFragment$CropDialogDismissListener() {
            @Override
            public final void onDismiss(RectF cropRect) {
                Preconditions.checkNotNull(photoView);
                // The boxes are compared field by field. Reopening and confirming the same box
                // finishes at once without cropping again, while the first dismissal, with
                // cropRect still null, starts a task.
                if (CropablePhotoViewController.this.cropRect != null &&
                        CropablePhotoViewController.this.cropRect.left == cropRect.left &&
                        CropablePhotoViewController.this.cropRect.top == cropRect.top &&
                        CropablePhotoViewController.this.cropRect.right == cropRect.right &&
                        CropablePhotoViewController.this.cropRect.bottom == cropRect.bottom) {
                    photoView.onCropFinished();
                } else {
                    CropablePhotoViewController.this.cropRect = cropRect;
                    // The "crop_task" key is the same one detach cancels.
                    tasksManager.get().startTask(
                            "crop_task",
                            createCropTask(),
                            new AbstractDisposableFutureCallback() {
                                protected final void onSuccess(Object result) {
                                    photoView.onCropFinished();
                                }

                                // Nothing is reported on failure; the failing crop has already
                                // cleared cropRect and croppedPath.
                                protected final void onFailure(Throwable throwable) {}
                            });
                }
            }
        };
    }

    /**
     * Builds a new controller on each call.
     */
    public static CropablePhotoViewController getInstance(InjectorLike injector) {
        return create(injector);
    }

    public static Provider<CropablePhotoViewController> getProvider(InjectorLike injector) {
        return new Provider_CropablePhotoViewController__com_facebook_photos_creativeediting_CropablePhotoViewController__INJECTED_BY_TemplateInjector(injector);
    }

    /**
     * Resolves every constructor dependency from the injector; the clock used for temp file names
     * is the realtime-since-boot clock.
     */
    private static CropablePhotoViewController create(InjectorLike injector) {
        return new CropablePhotoViewController(ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector), TempFileManager.getLazy(injector), TasksManager.getLazy(injector), injector.getInstance(AutoEnhancePostprocessorProvider.class), RealtimeSinceBootClockMethodAutoProvider.getInstance(injector));
    }
}
