/*
 * Closes the owning video album player activity when a full-screen exit result asks to exit, and
 * takes no action on entering full screen.
 */
package com.facebook.photos.albums.video;

import com.facebook.video.analytics.VideoAnalytics$EventTriggerType;
import com.facebook.video.engine.ExitFullScreenResult;
import com.facebook.video.player.FullScreenVideoListener;

class VideoAlbumLaunchPlayerActivity$VideoAlbumFullScreenListener implements FullScreenVideoListener {
    /**
     * Activity finished when an exit result asks for it; fixed at construction.
     */
    final VideoAlbumLaunchPlayerActivity activity;

    private VideoAlbumLaunchPlayerActivity$VideoAlbumFullScreenListener(VideoAlbumLaunchPlayerActivity videoAlbumLaunchPlayerActivity) {
        this.activity = videoAlbumLaunchPlayerActivity;
    }

    /**
     * The byte argument is ignored; this package-visible constructor only forwards to the private
     * one, so other classes in the package can create the listener.
     */
    VideoAlbumLaunchPlayerActivity$VideoAlbumFullScreenListener(VideoAlbumLaunchPlayerActivity videoAlbumLaunchPlayerActivity, byte marker) {
        this(videoAlbumLaunchPlayerActivity);
    }

    public final void onExitFullScreen(VideoAnalytics$EventTriggerType eventTriggerType, ExitFullScreenResult exitFullScreenResult) {
        // The activity is finished only when the result asks to exit. Otherwise playback stays
        // open.
        if (exitFullScreenResult.shouldExit) {
            this.activity.finish();
        }
    }

    /**
     * Entering full screen needs no handling here.
     */
    public final void onEnterFullScreen(VideoAnalytics$EventTriggerType eventTriggerType, int position) {
    }
}
