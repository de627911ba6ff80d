/*
 * Base class so a listener overrides only the events it needs. InlineVideoPlayer calls onPlay
 * after starting, onPause or onStop from stop and release, and onPrepared and onCompletion from
 * its MediaPlayer callbacks.
 */
package com.facebook.video.engine;

import com.facebook.video.analytics.VideoAnalytics$EventTriggerType;

/** Hears an InlineVideoPlayer's events; each does nothing unless overridden. */
public abstract class AbstractVideoPlayerListener {
    /** The video played to its end, which is at the position (ms). */
    public void onCompletion(int position) {
    }

    /** A newly set video is ready and starts to show. */
    public void onPrepared() {
    }

    public void onPlay(VideoAnalytics$EventTriggerType eventTriggerType) {
    }

    public void onPause(VideoAnalytics$EventTriggerType eventTriggerType) {
    }

    public void onStop(VideoAnalytics$EventTriggerType eventTriggerType) {
    }
}
