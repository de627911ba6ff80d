/*
 * Sends both full-screen events through one formatted debug log line that differs only in the
 * event name. The class keeps no state, and getInstance ignores the injector and returns a fresh
 * instance.
 */
package com.facebook.video.engine;

import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.video.analytics.VideoAnalytics$PlayerOrigin;
import com.fasterxml.jackson.databind.node.ArrayNode;

/** Logs a video entering and leaving full screen. */
public class VideoLoggingUtils {
    public static VideoLoggingUtils getInstance(InjectorLike injector) {
        return new VideoLoggingUtils();
    }

    public void logEnteredFullScreen(String videoId, String eventTriggerType, int position, int lastStartPosition, ArrayNode trackingCodes, int depthLevel, VideoAnalytics$PlayerOrigin playerOrigin, boolean isSponsored) {
        log("entered_fullscreen", videoId, eventTriggerType, position, lastStartPosition, trackingCodes, depthLevel, playerOrigin, isSponsored);
    }

    public void logExitedFullScreen(String videoId, String eventTriggerType, int position, int lastStartPosition, ArrayNode trackingCodes, int depthLevel, VideoAnalytics$PlayerOrigin playerOrigin, boolean isSponsored) {
        log("exited_fullscreen", videoId, eventTriggerType, position, lastStartPosition, trackingCodes, depthLevel, playerOrigin, isSponsored);
    }

    private static void log(String event, String videoId, String eventTriggerType, int position, int lastStartPosition, ArrayNode trackingCodes, int depthLevel, VideoAnalytics$PlayerOrigin playerOrigin, boolean isSponsored) {
        // The format's argument order differs from the parameter order: depth and origin come
        // before sponsored, and trackingCodes comes last through its JSON toString. An example
        // line is "exited_fullscreen video=123 trigger=user_initiated position=4000 last_start=0
        // depth=1 origin=CHANNEL_VIEW sponsored=false tracking=[...]".
        BLog.log(VideoLoggingUtils.class, "%s video=%s trigger=%s position=%d last_start=%d depth=%d origin=%s sponsored=%b tracking=%s", event, videoId, eventTriggerType, position, lastStartPosition, depthLevel, playerOrigin, isSponsored, trackingCodes);
    }
}
