/*
 * A single value that InlineVideoPlayer writes into its playback log.
 */
package com.facebook.video.analytics;

/** Which kind of player plays a video. */
public enum VideoAnalytics$PlayerType {
    CHANNEL_PLAYER
}
