/*
 * Adds one callback to the full-screen listener, which receives the started video's attachment and
 * what triggered the start.
 */
package com.facebook.feed.ui.fullscreenvideoplayer;

import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.video.analytics.VideoAnalytics$EventTriggerType;
import com.facebook.video.player.FullScreenVideoListener;

/** Hears the channel player enter and leave full screen, and start each video. */
public interface ChannelVideoEventsListener extends FullScreenVideoListener {
    void onVideoStarted(GraphQLStoryAttachment attachment, VideoAnalytics$EventTriggerType eventTriggerType);
}
