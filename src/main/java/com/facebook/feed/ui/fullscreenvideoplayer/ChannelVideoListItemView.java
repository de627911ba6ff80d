/*
 * Shows one channel video as a row. Its child views are looked up only after the layout has been
 * inflated, and each setter then writes straight into one of them. The length is formatted from
 * raw seconds, and the view count goes through a plural resource so the wording matches the
 * number.
 */
package com.facebook.feed.ui.fullscreenvideoplayer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.video.player.VideoThumbnailView;

import java.util.Locale;

import javax.annotation.Nullable;

/** A row of the channel list: the video's thumbnail with its length, title, author and views. */
public class ChannelVideoListItemView extends LinearLayout {
    /**
     * These are null until onFinishInflate runs, so calling any setter before inflation finishes
     * dereferences null.
     */
    private VideoThumbnailView thumbnail;
    private TextView durationView;
    private TextView titleView;
    private TextView subtitleView;
    private TextView viewsCountView;
    private int itemPosition;

    public ChannelVideoListItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void onFinishInflate() {
        // The super call comes first so the framework's own inflate handling runs before the
        // children are looked up.
        super.onFinishInflate();
        this.thumbnail = (VideoThumbnailView) findViewById(R.id.channel_video_row_thumbnail);
        this.durationView = (TextView) findViewById(R.id.channel_video_row_duration);
        this.titleView = (TextView) findViewById(R.id.channel_video_row_title);
        this.subtitleView = (TextView) findViewById(R.id.channel_video_row_subtitle);
        this.viewsCountView = (TextView) findViewById(R.id.channel_video_row_views);
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    public void setSubtitle(String subtitle) {
        this.subtitleView.setText(subtitle);
    }

    public void setViewsCount(int viewsCount) {
        // The count is passed twice: once to choose the plural form and once as the format
        // argument.
        this.viewsCountView.setText(getResources().getQuantityString(R.plurals.channel_video_views, viewsCount, viewsCount));
    }

    public void setImage(@Nullable Uri uri) {
        this.thumbnail.setImageParams(uri == null ? null : FetchImageParams.fromUri(uri));
    }

    /** Shows the length, given in seconds, as minutes and seconds. */
    public void setDuration(int seconds) {
        // Hours are never split out: 125 shows as 2:05, and 3725 shows as 62:05. Locale.US keeps
        // the digits ASCII on every device.
        this.durationView.setText(String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }
}
