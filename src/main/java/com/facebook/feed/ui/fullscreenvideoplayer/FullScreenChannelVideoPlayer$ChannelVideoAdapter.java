/*
 * Supplies the rows of the channel list. Each row is inflated from a layout, filled from one
 * attachment in the player's items list and tagged with its position. The adapter reads the
 * player's items and currentItem fields directly, so the count, the items and the highlighted row
 * always follow what the player holds. The player refreshes the adapter in setItems and again in
 * bindItem, after it has moved currentItem. The current row gets one shared selected drawable, and
 * every other row is set to transparent.
 */
package com.facebook.feed.ui.fullscreenvideoplayer;

import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.video.util.VideoPlayerUtils;
import com.facebook.widget.listview.FbBaseAdapter;
import com.google.common.base.Strings;

class FullScreenChannelVideoPlayer$ChannelVideoAdapter extends FbBaseAdapter {
    /**
     * One drawable instance, built once in the constructor from the player's resources, is handed
     * to whichever row is current.
     */
    private Drawable selectedBackground;
    final FullScreenChannelVideoPlayer player;

    public FullScreenChannelVideoPlayer$ChannelVideoAdapter(FullScreenChannelVideoPlayer player) {
        this.player = player;
        this.selectedBackground = new ChannelVideoRowBackgroundDrawable(player.getResources());
    }

    @Override
    public final void bindView(Object item, View view, int position, ViewGroup parent) {
        // Both casts rely on getItem returning elements of the player's attachment list and on the
        // row layout's root being a ChannelVideoListItemView.
        GraphQLStoryAttachment graphQLStoryAttachment = (GraphQLStoryAttachment) item;
        ChannelVideoListItemView channelVideoListItemView = (ChannelVideoListItemView) view;
        channelVideoListItemView.setTitle(this.player.getTitle(graphQLStoryAttachment));
        // A missing author name becomes an empty subtitle rather than null.
        channelVideoListItemView.setSubtitle(Strings.nullToEmpty(VideoPlayerUtils.getAuthorName(graphQLStoryAttachment)));
        channelVideoListItemView.setViewsCount(VideoPlayerUtils.getViewCount(graphQLStoryAttachment));
        channelVideoListItemView.setImage(FullScreenChannelVideoPlayer.getThumbnailUri(graphQLStoryAttachment));
        channelVideoListItemView.setDuration(FullScreenChannelVideoPlayer.getDuration(graphQLStoryAttachment));
    }

    @Override
    public final View createView(int itemViewType, ViewGroup parent) {
        // attachToRoot is false because the list attaches rows itself; parent is passed only so
        // the row's layout params are resolved.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.channel_video_row_view, parent, false);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The position and the highlight are applied on every call, recycled views included, so a
        // reused row never keeps an old position or background.
        ChannelVideoListItemView channelVideoListItemView = (ChannelVideoListItemView) super.getView(position, convertView, parent);
        channelVideoListItemView.setItemPosition(position);
        updateRowBackground(channelVideoListItemView, position);
        return channelVideoListItemView;
    }

    @Override
    public int getCount() {
        return this.player.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.player.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain list positions, so the same id names a different attachment after setItems
        // swaps the list.
        return position;
    }

    private void updateRowBackground(View view, int position) {
        // Only the row whose position equals currentItem is highlighted. currentItem is read at
        // bind time, so a move takes effect only after the list is refreshed.
        if (position == this.player.currentItem) {
            // Changing the background can reset padding, so the row's padding is restored afterwards
            int paddingLeft = view.getPaddingLeft();
            int paddingTop = view.getPaddingTop();
            int paddingRight = view.getPaddingRight();
            int paddingBottom = view.getPaddingBottom();
            // From API 16 the background is set through the annotated helper; older versions use
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                setBackgroundCompat(view, this.selectedBackground);
            } else {
                view.setBackgroundDrawable(this.selectedBackground);
            }
            view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            return;
        }
        // Rows that were highlighted before being recycled are reset here.
        view.setBackgroundResource(R.color.transparent);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private static void setBackgroundCompat(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
