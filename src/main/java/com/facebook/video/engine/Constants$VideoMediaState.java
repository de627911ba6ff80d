/*
 * InlineVideoPlayer stores one of these and passes PAUSED or STOPPED to stop.
 */
package com.facebook.video.engine;

/** The state a player's media is in, or is asked to go to. */
public enum Constants$VideoMediaState {
    PLAYING,
    PAUSED,
    STOPPED
}
