/*
 * An immutable pair of ms positions; InlineVideoPlayer.play seeks to position once the media is
 * ready.
 */
package com.facebook.video.engine;

/** Where playback starts, in ms, and where it last started before. */
public class PlayPosition {
    public final int position;
    public final int lastStartPosition;

    public PlayPosition(int position, int lastStartPosition) {
        this.position = position;
        this.lastStartPosition = lastStartPosition;
    }
}
