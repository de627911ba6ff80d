/*
 * An immutable value passed to FullScreenVideoListener.onExitFullScreen. Its positions are in ms
 * like PlayPosition's, so a caller can build a PlayPosition from position and lastStartPosition.
 */
package com.facebook.video.engine;

/**
 * How full screen was left: whether the host should close too, whether the video was left
 * playing, and the position (ms) it was at and last started from.
 */
public class ExitFullScreenResult {
    public final boolean shouldExit;
    public final boolean isPlaying;
    public final int position;
    public final int lastStartPosition;
    public final boolean isCompleted;

    public ExitFullScreenResult(boolean shouldExit, boolean isPlaying, int position, int lastStartPosition, boolean isCompleted) {
        this.shouldExit = shouldExit;
        this.isPlaying = isPlaying;
        this.position = position;
        this.lastStartPosition = lastStartPosition;
        this.isCompleted = isCompleted;
    }
}
