/*
 * Shows an up-next card that polls the player once a second while a countdown runs. setup stores
 * the player and the video length, startCountDown begins the polling, and each tick either shows
 * the seconds left, hides the card, or, once the player reports completion, stops the loop. Only
 * one tick is ever queued at a time, because start and stop both clear any pending one first. The
 * card becomes visible only within the final COUNT_DOWN_MS of the video.
 */
package com.facebook.feed.ui.fullscreenvideoplayer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.video.player.InlineVideoPlayer;
import com.facebook.video.player.VideoThumbnailView;
import com.facebook.widget.CustomLinearLayout;

import javax.annotation.Nullable;

/**
 * "Up next": the next video's thumbnail, title and author. While counting down it follows the
 * player and shows for the last seconds of the video, with the seconds left; a tap on it plays the
 * next video.
 */
public class ChannelCountDownView extends CustomLinearLayout {
    /**
     * Window before the end, in milliseconds, during which the card stays visible.
     */
    private static final int COUNT_DOWN_MS = 5000;
    private final VideoThumbnailView thumbnail;
    private final TextView countDownText;
    private final TextView titleView;
    private final TextView authorView;
    /**
     * One shared Runnable, so removeCallbacks can find and cancel the tick that postDelayed
     * queued.
     */
    private final Runnable tick = this::update;
    private InlineVideoPlayer videoPlayer;
    private int durationMs;

    public ChannelCountDownView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setContentView(R.layout.channel_count_down_view);
        this.thumbnail = (VideoThumbnailView) findViewById(R.id.channel_count_down_thumbnail);
        this.countDownText = (TextView) findViewById(R.id.channel_count_down_text);
        this.titleView = (TextView) findViewById(R.id.channel_count_down_title);
        this.authorView = (TextView) findViewById(R.id.channel_count_down_author);
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    public void setAuthor(String author) {
        this.authorView.setText(author);
    }

    public void setVideoThumbnail(@Nullable Uri uri) {
        this.thumbnail.setImageParams(uri == null ? null : FetchImageParams.fromUri(uri));
    }

    /** Counts down to the end of the player's video, which lasts the given seconds; the next video's URL is not fetched ahead. */
    public void setup(InlineVideoPlayer videoPlayer, int durationSeconds, Uri nextVideoUrl) {
        // update dereferences this player, so setup must run before startCountDown, or the first
        // tick fails on a null player.
        this.videoPlayer = videoPlayer;
        this.durationMs = durationSeconds * 1000;
    }

    public void startCountDown() {
        // Clears any tick already queued, so calling start twice does not run two polling chains
        // at once.
        removeCallbacks(this.tick);
        update();
    }

    public void stopCountDown() {
        removeCallbacks(this.tick);
        setVisibility(GONE);
    }

    /** A tap on the player while this shows counts as a tap on it. */
    public void onPlayerTapped() {
        performClick();
    }

    private void update() {
        // Stopping here ends the loop, since it returns before the repost at the end.
        if (this.videoPlayer.getIsVideoCompleted()) {
            stopCountDown();
            return;
        }
        int remainingMs = this.durationMs - this.videoPlayer.getCurrentPosition();
        if (remainingMs <= COUNT_DOWN_MS) {
            // Rounds up to whole seconds. For example, 3800 ms left gives (3800+999)/1000 = 4. At
            // -2000 ms the sum is -1001, which divides to -1, and max turns that into 0.
            int seconds = Math.max(0, (remainingMs + 999) / 1000);
            this.countDownText.setText(getResources().getQuantityString(R.plurals.channel_video_up_next, seconds, seconds));
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
        // Reposts even while the card is hidden, so polling goes on until the video completes or
        // stopCountDown is called.
        postDelayed(this.tick, 1000);
    }
}
