/*
 * Repeated postprocessor that applies an enhancement to each bitmap the image pipeline passes
 * through it. The work is done by a CreativeEditingEngine$Session, which is built from the first
 * bitmap seen after both crop boxes and an enhancement value are set. The session lives in a
 * reference-counted CloseableReference. postprocess takes its own clone under the lock, so release
 * can clear and close the shared reference while an apply is still running. The setters change
 * state under the lock and call update() so the pipeline processes the image again, and after
 * release no new session is kept.
 */
package com.facebook.photos.creativeediting;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.request.BaseRepeatedPostProcessor;

import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
public class EditablePhotoViewRepeatedPostprocessor extends BaseRepeatedPostProcessor {
    private final String name;
    @GuardedBy("this") private boolean released;
    @GuardedBy("this") private CloseableReference<CreativeEditingEngine$Session> session;
    @GuardedBy("this") private RectF[] cropBoxes;
    /**
     * -1 marks that no value was set; until one is, postprocess creates no session.
     */
    @GuardedBy("this") private float enhancementValue;

    public EditablePhotoViewRepeatedPostprocessor() {
        this.name = "EDITABLE_PHOTO_POSTPROCESSOR";
        this.released = false;
        this.session = null;
        this.cropBoxes = null;
        this.enhancementValue = -1.0f;
    }

    public final void postprocess(Bitmap bitmap) {
        CloseableReference<CreativeEditingEngine$Session> session;
        RectF[] cropBoxes;
        float enhancementValue;
        synchronized (this) {
            // Reads all three fields under one lock so they are consistent with each other. The
            // clone keeps the session alive even if release runs during apply.
            session = CloseableReference.cloneOrNull(this.session);
            cropBoxes = this.cropBoxes;
            enhancementValue = this.enhancementValue;
        }
        try {
            // A session is built only when none exists and both inputs are set; the crop boxes
            // used are those of this first build.
            if (session == null && cropBoxes != null && enhancementValue != -1.0f) {
                session = CloseableReference.of(new CreativeEditingEngine$Session(bitmap, cropBoxes));
                synchronized (this) {
                    // After release() a newly created session is only closed, never kept
                    if (this.released) {
                        return;
                    }
                    // The field holds its own clone, and the local one is closed in finally. A
                    // session another thread stored meanwhile is closed as it is replaced.
                    CloseableReference.closeSafely(this.session);
                    this.session = CloseableReference.cloneOrNull(session);
                }
            }
            if (session != null) {
                session.get().apply(bitmap, enhancementValue);
            }
        } finally {
            CloseableReference.closeSafely(session);
        }
    }

    public final String getName() {
        return this.name;
    }

    public final void setCropBoxes(RectF[] cropBoxes) {
        synchronized (this) {
            this.cropBoxes = cropBoxes;
        }
        update();
    }

    public final void setEnhancementValue(int enhancementValue) {
        synchronized (this) {
            // Stored as a fraction of 100, so 50 becomes 0.5.
            this.enhancementValue = ((float) enhancementValue) / 100.0f;
        }
        update();
    }

    /**
     * False while no session exists or while the session reports it is not ready.
     */
    public final synchronized boolean isSessionReady() {
        return this.session != null && this.session.get().isReady();
    }

    public final void release() {
        CloseableReference<CreativeEditingEngine$Session> session;
        synchronized (this) {
            session = this.session;
            this.session = null;
            this.released = true;
        }
        // Closed outside the lock after the field is cleared, so a running postprocess still holds
        // its own clone.
        CloseableReference.closeSafely(session);
    }
}
