/*
 * An immutable bundle that a caller fills when switching a video to full screen, read back through
 * getters. Its positions are in ms and pair with PlayPosition's position and lastStartPosition,
 * while the origin and trigger match the values VideoLoggingUtils logs.
 */
package com.facebook.video.player;

import com.facebook.video.analytics.VideoAnalytics$EventTriggerType;
import com.facebook.video.analytics.VideoAnalytics$PlayerOrigin;

/**
 * How a video enters full screen: the position (ms) it plays from and where it last started,
 * where the player was opened from and what opened it.
 */
public class FullScreenParams {
    /**
     * Neither position is checked against the video's duration, and negative values pass through
     * unchanged.
     */
    private final int startPosition;
    private final int lastStartPosition;
    private final VideoAnalytics$PlayerOrigin playerOrigin;
    private final VideoAnalytics$EventTriggerType eventTriggerType;

    public FullScreenParams(int startPosition, int lastStartPosition, VideoAnalytics$PlayerOrigin playerOrigin, VideoAnalytics$EventTriggerType eventTriggerType) {
        this.startPosition = startPosition;
        this.lastStartPosition = lastStartPosition;
        this.playerOrigin = playerOrigin;
        this.eventTriggerType = eventTriggerType;
    }

    public int getStartPosition() {
        return this.startPosition;
    }

    public int getLastStartPosition() {
        return this.lastStartPosition;
    }

    public VideoAnalytics$PlayerOrigin getPlayerOrigin() {
        return this.playerOrigin;
    }

    public VideoAnalytics$EventTriggerType getEventTriggerType() {
        return this.eventTriggerType;
    }
}
