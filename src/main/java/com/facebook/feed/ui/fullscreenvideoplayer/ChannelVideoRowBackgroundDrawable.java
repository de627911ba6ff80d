/*
 * A solid colour drawable whose colour is read once at construction with a null theme, so later
 * theme changes do not alter it.
 */
package com.facebook.feed.ui.fullscreenvideoplayer;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;

import com.facebook.R;

/** The background of the channel row that is playing. */
class ChannelVideoRowBackgroundDrawable extends ColorDrawable {
    ChannelVideoRowBackgroundDrawable(Resources resources) {
        super(resources.getColor(R.color.channel_video_row_selected, null));
    }
}
