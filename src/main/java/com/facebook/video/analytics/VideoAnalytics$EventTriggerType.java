/*
 * Each constant carries the string written to logs, as in InlineVideoPlayer's play log line.
 */
package com.facebook.video.analytics;

/** What made the player start or stop; value is the name the logs give it. */
public enum VideoAnalytics$EventTriggerType {
    BY_USER("user_initiated"),
    BY_CHANNEL_AUTOPLAY("channel_autoplay"),
    BY_CHANNEL_VIEW_TAP("channel_view_tap");

    public final String value;

    VideoAnalytics$EventTriggerType(String value) {
        this.value = value;
    }
}
