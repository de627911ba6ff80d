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

/**
 * Lists player.items, reading the player's list and currentItem directly. notifyDataSetChanged
 * must follow any change to either.
 */
class FullScreenChannelVideoPlayer$ChannelVideoAdapter extends FbBaseAdapter {
    private Drawable selectedBackground;
    final FullScreenChannelVideoPlayer player;

    public FullScreenChannelVideoPlayer$ChannelVideoAdapter(FullScreenChannelVideoPlayer fullScreenChannelVideoPlayer) {
        this.player = fullScreenChannelVideoPlayer;
        this.selectedBackground = new ChannelVideoRowBackgroundDrawable(fullScreenChannelVideoPlayer.getResources());
    }

    @Override
    public final void bindView(Object obj, View view, int i, ViewGroup viewGroup) {
        GraphQLStoryAttachment graphQLStoryAttachment = (GraphQLStoryAttachment) obj;
        ChannelVideoListItemView channelVideoListItemView = (ChannelVideoListItemView) view;
        channelVideoListItemView.setTitle(this.player.getTitle(graphQLStoryAttachment));
        channelVideoListItemView.setSubtitle(Strings.nullToEmpty(VideoPlayerUtils.getAuthorName(graphQLStoryAttachment)));
        channelVideoListItemView.setViewsCount(VideoPlayerUtils.getViewCount(graphQLStoryAttachment));
        channelVideoListItemView.setImage(FullScreenChannelVideoPlayer.getThumbnailUri(graphQLStoryAttachment));
        channelVideoListItemView.setDuration(FullScreenChannelVideoPlayer.getDuration(graphQLStoryAttachment));
    }

    @Override
    public final View createView(int i, ViewGroup viewGroup) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.channel_video_row_view, viewGroup, false);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ChannelVideoListItemView channelVideoListItemView = (ChannelVideoListItemView) super.getView(i, view, viewGroup);
        // Each row is restyled here, because recycled views may carry the highlight of another
        // position.
        channelVideoListItemView.setItemPosition(i);
        updateRowBackground(channelVideoListItemView, i);
        return channelVideoListItemView;
    }

    @Override
    public int getCount() {
        return this.player.items.size();
    }

    @Override
    public Object getItem(int i) {
        return this.player.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so they are not stable across setItems.
        return i;
    }

    private void updateRowBackground(View view, int i) {
        if (i == this.player.currentItem) {
            // Changing the background can reset padding, so the row's padding is restored afterwards
            int paddingLeft = view.getPaddingLeft();
            int paddingTop = view.getPaddingTop();
            int paddingRight = view.getPaddingRight();
            int paddingBottom = view.getPaddingBottom();
            // View.setBackground exists only from API 16; older devices use the deprecated setter.
            if (Build.VERSION.SDK_INT >= 16) {
                setBackgroundCompat(view, this.selectedBackground);
            } else {
                view.setBackgroundDrawable(this.selectedBackground);
            }
            view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            return;
        }
        // Non-current rows are reset explicitly, because a recycled view may still have the
        // highlight.
        view.setBackgroundResource(R.color.transparent);
    }

    @TargetApi(16)
    private static void setBackgroundCompat(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
