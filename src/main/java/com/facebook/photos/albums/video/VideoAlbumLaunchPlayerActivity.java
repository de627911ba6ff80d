/*
 * Makes a full-screen channel video player the activity's whole content and loads its items by
 * parsing the intent's JSON string into story attachments. The player's exit and enter events are
 * forwarded to a separate full-screen listener bound to this activity; video-start events are
 * dropped. If the JSON cannot be read, a warning is logged and the activity finishes without
 * entering full screen.
 */
package com.facebook.photos.albums.video;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.facebook.debug.log.BLog;
import com.facebook.feed.ui.fullscreenvideoplayer.ChannelVideoEventsListener;
import com.facebook.feed.ui.fullscreenvideoplayer.FullScreenChannelVideoPlayer;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.video.analytics.VideoAnalytics$EventTriggerType;
import com.facebook.video.analytics.VideoAnalytics$PlayerOrigin;
import com.facebook.video.engine.ExitFullScreenResult;
import com.facebook.video.player.FullScreenParams;
import com.facebook.video.player.FullScreenVideoListener;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableList;

import java.io.IOException;

/**
 * Plays a video album full screen in the channel player: the album's videos, given as the JSON
 * array of their story attachments in EXTRA_ALBUM_VIDEOS. Leaving full screen with the exit flag
 * closes the activity.
 */
public class VideoAlbumLaunchPlayerActivity extends FragmentActivity {
    public static final String EXTRA_ALBUM_VIDEOS = "album_videos";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreenChannelVideoPlayer player = new FullScreenChannelVideoPlayer(this);
        setContentView(player);
        // Created before the player's events are wired, because the anonymous forwarder below
        // captures it.
        final FullScreenVideoListener listener = new VideoAlbumLaunchPlayerActivity$VideoAlbumFullScreenListener(this, (byte) 0);
        player.setChannelVideoEventsListener(new ChannelVideoEventsListener() {
            @Override
            public void onVideoStarted(GraphQLStoryAttachment attachment, VideoAnalytics$EventTriggerType eventTriggerType) {
            }

            @Override
            public void onExitFullScreen(VideoAnalytics$EventTriggerType eventTriggerType, ExitFullScreenResult exitFullScreenResult) {
                listener.onExitFullScreen(eventTriggerType, exitFullScreenResult);
            }

            @Override
            public void onEnterFullScreen(VideoAnalytics$EventTriggerType eventTriggerType, int position) {
                listener.onEnterFullScreen(eventTriggerType, position);
            }
        });
        try {
            // Parses the extra as an array of attachments and copies it into an immutable list;
            // malformed JSON raises IOException and lands in the catch.
            player.setItems(ImmutableList.copyOf(new ObjectMapper().readValue(getIntent().getStringExtra(EXTRA_ALBUM_VIDEOS), GraphQLStoryAttachment[].class)));
        } catch (IOException e) {
            BLog.warn("VideoAlbum", "Cannot read the album's videos: %s", e);
            // The return keeps enterFullScreen from running on a player that got no items.
            finish();
            return;
        }
        // Reached only after the items were set; the origin marks playback as coming from a video
        // album and the trigger as the user's.
        player.enterFullScreen(new FullScreenParams(0, 0, VideoAnalytics$PlayerOrigin.VIDEO_ALBUM, VideoAnalytics$EventTriggerType.BY_USER));
    }
}
