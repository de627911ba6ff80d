/*
 * A callback pair for full-screen changes. Entering reports only the trigger and position, while
 * leaving reports the trigger and a full ExitFullScreenResult.
 */
package com.facebook.video.player;

import com.facebook.video.analytics.VideoAnalytics$EventTriggerType;
import com.facebook.video.engine.ExitFullScreenResult;

/** Hears a player enter full screen (at a position, ms) and leave it. */
public interface FullScreenVideoListener {
    void onExitFullScreen(VideoAnalytics$EventTriggerType eventTriggerType, ExitFullScreenResult exitFullScreenResult);

    void onEnterFullScreen(VideoAnalytics$EventTriggerType eventTriggerType, int position);
}
