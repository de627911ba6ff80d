/*
 * Origins recorded in full-screen logs and in playback log lines.
 */
package com.facebook.video.analytics;

/** Where a full-screen player was opened from. */
public enum VideoAnalytics$PlayerOrigin {
    CHANNEL_VIEW,
    VIDEO_ALBUM
}
