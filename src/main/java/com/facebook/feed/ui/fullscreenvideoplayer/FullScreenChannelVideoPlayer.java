/*
 * Hosts a full-screen channel view: a video player above a list of attachments, with a feedback
 * view and a countdown to the next item. enterFullScreen adds the view to the window manager when
 * it has no parent, and exitFullScreen removes it. Portrait shows the list; landscape, or the
 * player's enlarged mode, hides everything but the player. Every change of item runs
 * setCurrentItem, then bindItem, then play, whether it starts from a list tap, the countdown, the
 * listener's autoplay or entry. currentItem, depthLevel, playbackStarted and fadeInPending are
 * shared with the adapter and listener classes.
 */
package com.facebook.feed.ui.fullscreenvideoplayer;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.common.android.WindowManagerMethodAutoProvider;
import com.facebook.common.util.StringUtil;
import com.facebook.device.ScreenUtil;
import com.facebook.graphql.model.GraphQLMedia;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.graphql.model.GraphQLVideo;
import com.facebook.inject.FbInjector;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.video.abtest.VideoCodecVP9Experiment;
import com.facebook.video.abtest.VideoPivotChannelExperiment;
import com.facebook.video.analytics.VideoAnalytics$EventTriggerType;
import com.facebook.video.analytics.VideoAnalytics$PlayerOrigin;
import com.facebook.video.analytics.VideoAnalytics$PlayerType;
import com.facebook.video.analytics.VideoAnalytics$StreamSourceType;
import com.facebook.video.engine.AbstractVideoPlayerListener;
import com.facebook.video.engine.AudioFocusManager;
import com.facebook.video.engine.Constants$VideoMediaState;
import com.facebook.video.engine.ExitFullScreenResult;
import com.facebook.video.engine.PlayPosition;
import com.facebook.video.engine.VideoDataSource;
import com.facebook.video.engine.VideoLoggingUtils;
import com.facebook.video.engine.VideoPlayerParams;
import com.facebook.video.player.FullScreenParams;
import com.facebook.video.player.InlineVideoPlayer;
import com.facebook.video.server.VideoServer;
import com.facebook.video.server.VideoServerMethodAutoProvider;
import com.facebook.video.util.VideoPlayerUtils;
import com.facebook.widget.CustomLinearLayout;
import com.facebook.widget.listview.BetterListView;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import javax.inject.Inject;

public class FullScreenChannelVideoPlayer extends CustomLinearLayout {
    BetterListView listView;
    private FullScreenChannelVideoPlayer$ChannelVideoAdapter adapter;
    private View progressBar;
    private Point videoSize;
    /**
     * Read once from the pivot channel experiment in initView. When false, the listener does
     * nothing on completion except set playbackStarted.
     */
    boolean autoplayNext;
    private FullScreenVideoFeedbackView feedbackView;
    private ImageView bottomGradient;
    /**
     * Optional; every call site checks it for null.
     */
    ChannelVideoEventsListener eventsListener;
    ChannelCountDownView countDownView;
    /**
     * Records whether the last tap on the player paused it. Each bindItem resets it to false.
     */
    boolean pausedByUser;
    @Inject
    VideoServer mVideoServer;
    @Inject
    WindowManager mWindowManager;
    @Inject
    ScreenUtil mScreenUtil;
    @Inject
    QuickExperimentController mExperimentController;
    @Inject
    VideoPivotChannelExperiment pivotChannelExperiment;
    @Inject
    VideoLoggingUtils mVideoLoggingUtils;
    @Inject
    FbSharedPreferences mFbSharedPreferences;
    @Inject
    AudioFocusManager mFbAudioFocusManager;
    @Inject
    VideoCodecVP9Experiment mVp9Experiment;
    /**
     * Starts as an empty list in initView and is replaced only by setItems. currentItem indexes
     * into it.
     */
    ImmutableList<GraphQLStoryAttachment> items;
    int currentItem;
    /**
     * Incremented on entry and on each item start. The exit log reports depthLevel - 1, floored at
     * zero.
     */
    int depthLevel;
    private int statusBarHeight;
    InlineVideoPlayer videoPlayer;
    /**
     * False at entry. It becomes true once another item starts, or when the listener sees a
     * completion. It then changes both the exit result and the release trigger.
     */
    boolean playbackStarted;
    boolean hasNextItem;
    VideoAnalytics$PlayerOrigin playerOrigin;
    private VideoAnalytics$PlayerOrigin sessionOrigin;
    private WindowManager.LayoutParams fullScreenLayoutParams;
    private WindowManager.LayoutParams inlineLayoutParams;
    /**
     * fullScreenActive gates back-key handling. addedToWindow and addedByPlayer are both set in
     * enterFullScreen and both cleared in exitFullScreen. Only addedByPlayer controls window
     * layout updates and removal.
     */
    private boolean fullScreenActive = false;
    private boolean addedToWindow = false;
    private boolean addedByPlayer = false;
    private boolean loading = false;
    /**
     * The trigger given to release on exit when no channel playback has started. It is reset to
     * BY_USER after every exit.
     */
    private VideoAnalytics$EventTriggerType eventTriggerType = VideoAnalytics$EventTriggerType.BY_USER;
    /**
     * Set just before a new item starts, and consumed once by the listener's onPrepared() callback to fade
     * the player in.
     */
    boolean fadeInPending = false;
    /**
     * Tied to the looper of the thread that constructs the view. It defers scrollToItem's work to
     * a later message.
     */
    private final Handler handler = new Handler();
    private int scrollOffset = 0;

    public FullScreenChannelVideoPlayer(Context context) {
        super(context);
        initView();
    }

    public FullScreenChannelVideoPlayer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    public FullScreenChannelVideoPlayer(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initView();
    }

    private void initView() {
        // Must run first, because updatePlayerSize and the experiment read further down use
        // injected fields.
        injectMe(this);
        setContentView(R.layout.full_screen_channel_video_player);
        setOrientation(VERTICAL);
        // Looks up the platform status bar height by resource name. Inline mode uses it as top
        // padding.
        this.statusBarHeight = getResources().getDimensionPixelSize(getResources().getIdentifier("status_bar_height", "dimen", "android"));
        // Window layouts used while the player is attached directly to the window manager
        this.inlineLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, PixelFormat.TRANSLUCENT);
        this.inlineLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        // The two layouts differ only in FLAG_FULLSCREEN versus FLAG_LAYOUT_NO_LIMITS; both keep
        // the screen on and are translucent.
        this.fullScreenLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, PixelFormat.TRANSLUCENT);
        this.fullScreenLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        this.videoPlayer = (InlineVideoPlayer) findViewById(R.id.channel_video_player);
        this.listView = (BetterListView) findViewById(R.id.channel_video_list);
        this.feedbackView = (FullScreenVideoFeedbackView) findViewById(R.id.channel_video_ufi);
        this.bottomGradient = (ImageView) findViewById(R.id.channel_video_list_bottom_gradient);
        this.progressBar = findViewById(R.id.channel_video_list_progress_bar);
        this.countDownView = (ChannelCountDownView) findViewById(R.id.channel_video_count_down_view);
        // An empty list lets getCount and the size checks work before setItems is called.
        this.items = ImmutableList.of();
        this.currentItem = 0;
        this.videoPlayer.setAlwaysPlayVideoUnmuted(false);
        this.videoPlayer.setShouldShowSoundWave(false);
        // This listener drives autoplay, the countdown and the fade-in through the shared fields.
        this.videoPlayer.setVideoListener(new FullScreenChannelVideoPlayer$ChannelVideoPlayerListener(this));
        this.videoPlayer.setFreezeOnPause(true);
        this.videoPlayer.setShouldShowPlayButton(false);
        this.videoPlayer.getCoverImage().setPlaceHolderDrawable(null);
        this.videoPlayer.hideCoverImage();
        this.videoPlayer.addVideoListener(new AbstractVideoPlayerListener() {
        });
        this.adapter = new FullScreenChannelVideoPlayer$ChannelVideoAdapter(this);
        this.listView.setSelector(getSelectorDrawable());
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // A tap on another row switches to it. A tap on the current row restarts it from
                // 0, passing the current position as the last start position.
                if (position != FullScreenChannelVideoPlayer.this.currentItem) {
                    FullScreenChannelVideoPlayer.this.playItem(position, VideoAnalytics$EventTriggerType.BY_CHANNEL_VIEW_TAP);
                    return;
                }
                if (FullScreenChannelVideoPlayer.this.videoPlayer.isPlaying()) {
                    // A playing video is stopped first, so the play call below restarts it instead
                    // of continuing.
                    FullScreenChannelVideoPlayer.this.videoPlayer.stop(VideoAnalytics$EventTriggerType.BY_USER, Constants$VideoMediaState.STOPPED);
                }
                FullScreenChannelVideoPlayer.this.videoPlayer.play(VideoAnalytics$EventTriggerType.BY_CHANNEL_VIEW_TAP, new PlayPosition(0, FullScreenChannelVideoPlayer.this.videoPlayer.getCurrentPosition()));
            }
        });
        this.listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public final boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Long presses are consumed so they are not also handled as taps
                return true;
            }
        });
        this.listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Any touch-down removes the scroll listener installed by scrollToItem, so the
                // user's own scroll does not end by jumping to the bound item. It returns false so
                // the list still handles the touch.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    FullScreenChannelVideoPlayer.this.listView.setOnScrollListener(null);
                    return false;
                }
                return false;
            }
        });
        this.countDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // playItem ignores an index past the end, so a tap on the last item does nothing.
                FullScreenChannelVideoPlayer.this.playItem(FullScreenChannelVideoPlayer.this.currentItem + 1, VideoAnalytics$EventTriggerType.BY_USER);
            }
        });
        // The initial box uses the full screen height; applyLayout recomputes it for the real
        // orientation.
        updatePlayerSize(true);
        VideoPivotChannelExperiment.Config config = this.mExperimentController.getConfig(this.pivotChannelExperiment);
        this.autoplayNext = config.autoplayNext;
        this.playerOrigin = VideoAnalytics$PlayerOrigin.CHANNEL_VIEW;
    }

    private Drawable getSelectorDrawable() {
        StateListDrawable stateListDrawable = new StateListDrawable();
        TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{new ChannelVideoRowBackgroundDrawable(getResources()), new ChannelVideoRowBackgroundDrawable(getResources())});
        // StateListDrawable picks the first state set that matches, so the unfocused entry is
        // tested before the pressed ones.
        stateListDrawable.addState(new int[]{-android.R.attr.state_window_focused}, getResources().getDrawable(R.color.transparent));
        stateListDrawable.addState(new int[]{android.R.attr.state_window_focused, android.R.attr.state_pressed}, transitionDrawable);
        stateListDrawable.addState(new int[]{-android.R.attr.state_window_focused, android.R.attr.state_pressed}, transitionDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, new ChannelVideoRowBackgroundDrawable(getResources()));
        return stateListDrawable;
    }

    public void setPlayerOriginInView(VideoAnalytics$PlayerOrigin playerOrigin) {
        this.playerOrigin = playerOrigin;
    }

    public void setEventTriggerType(VideoAnalytics$EventTriggerType eventTriggerType) {
        this.eventTriggerType = eventTriggerType;
    }

    /**
     * Indexes at or past the end are ignored. The current video is stopped before rebinding, and
     * currentItem is set before bindItem so the adapter highlights the new row. fadeInPending is
     * raised before play so the listener's onPrepared fades the new video in.
     */
    private void playItem(int index, VideoAnalytics$EventTriggerType triggerType) {
        if (index < this.items.size()) {
            this.playbackStarted = true;
            this.videoPlayer.stop(triggerType, Constants$VideoMediaState.STOPPED);
            setCurrentItem(index);
            bindItem(index, this.playerOrigin);
            this.fadeInPending = true;
            this.videoPlayer.play(triggerType);
            // As in the listener, the depth is incremented after bindItem, so the player params
            // built there carry the previous depth.
            this.depthLevel++;
            if (this.eventsListener != null) {
                this.eventsListener.onVideoStarted(this.items.get(index), triggerType);
            }
        }
    }

    public void setDepthLevel(int depthLevel) {
        this.depthLevel = depthLevel;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    /**
     * Resets currentItem to 0 and refreshes the list, but does not rebind the player or the
     * countdown.
     */
    public void setItems(ImmutableList<GraphQLStoryAttachment> items) {
        this.items = items;
        this.currentItem = 0;
        this.adapter.notifyDataSetChanged();
    }

    private void showList() {
        this.listView.setVisibility(View.VISIBLE);
        this.progressBar.setVisibility(View.GONE);
    }

    private void showProgress() {
        this.listView.setVisibility(View.GONE);
        this.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Acts only when the value changes. The list and progress views are swapped only in portrait,
     * because landscape keeps the list hidden and applyLayout reapplies the choice on return to
     * portrait. When loading ends, the countdown is rebuilt for the current item, since a next
     * item may now exist. The countdown is started right away if the video is already playing.
     */
    public void setIsLoading(boolean isLoading) {
        if (isLoading != this.loading) {
            this.loading = isLoading;
            if (isPortrait()) {
                if (this.loading) {
                    showProgress();
                } else {
                    showList();
                }
            }
            if (!this.loading) {
                setupChannelCountDownView(this.currentItem);
                if (this.videoPlayer.isPlaying() && this.hasNextItem) {
                    this.countDownView.startCountDown();
                }
            }
        }
    }

    public void setChannelVideoEventsListener(ChannelVideoEventsListener channelVideoEventsListener) {
        this.eventsListener = channelVideoEventsListener;
    }

    /**
     * Requires a non-empty items list with currentItem in range, because items.get(currentItem) is
     * called without a check. The per-session flags are reset before anything is bound.
     */
    public final void enterFullScreen(FullScreenParams fullScreenParams) {
        this.videoPlayer.setPlayerType(VideoAnalytics$PlayerType.CHANNEL_PLAYER);
        this.fadeInPending = false;
        this.playbackStarted = false;
        this.sessionOrigin = fullScreenParams.getPlayerOrigin();
        this.fullScreenActive = true;
        // The view adds itself only when it has no parent and is not already added, choosing the
        // inline layout in portrait and the full-screen layout otherwise.
        if (getParent() == null && !this.addedToWindow) {
            this.mWindowManager.addView(this, isPortrait() ? this.inlineLayoutParams : this.fullScreenLayoutParams);
            this.addedToWindow = true;
            this.addedByPlayer = true;
        }
        this.mFbAudioFocusManager.requestAudioFocus();
        applyFullScreenMode(!isPortrait());
        // The list is scrolled to the top before bindItem scrolls it to currentItem.
        this.listView.setSelection(0);
        bindItem(this.currentItem, fullScreenParams.getPlayerOrigin());
        setVisibility(View.VISIBLE);
        this.videoPlayer.setVisibility(View.VISIBLE);
        // The entry is logged before depthLevel is incremented, so it carries the incoming depth.
        logPlayback(fullScreenParams.getStartPosition(), fullScreenParams.getLastStartPosition());
        this.depthLevel++;
        if (this.eventsListener != null) {
            this.eventsListener.onEnterFullScreen(fullScreenParams.getEventTriggerType(), fullScreenParams.getLastStartPosition());
        }
        if (this.eventsListener != null) {
            this.eventsListener.onVideoStarted(this.items.get(this.currentItem), fullScreenParams.getEventTriggerType());
        }
        // A positive start position resumes playback there, with the last start position. Zero or
        // a negative value uses the player's default start.
        if (fullScreenParams.getStartPosition() > 0) {
            this.videoPlayer.play(fullScreenParams.getEventTriggerType(), new PlayPosition(fullScreenParams.getStartPosition(), fullScreenParams.getLastStartPosition()));
        } else {
            this.videoPlayer.play(fullScreenParams.getEventTriggerType());
        }
    }

    private void logPlayback(int startPosition, int lastStartPosition) {
        // A negative start position logs both positions as 0. For example, (-1, 500) is logged as
        // (0, 0).
        if (startPosition < 0) {
            startPosition = 0;
            lastStartPosition = 0;
        }
        VideoPlayerParams videoPlayerParams = this.videoPlayer.getVideoPlayerParams();
        this.mVideoLoggingUtils.logEnteredFullScreen(videoPlayerParams.videoId, VideoAnalytics$EventTriggerType.BY_USER.value, startPosition, lastStartPosition, videoPlayerParams.trackingCodes, this.depthLevel, this.sessionOrigin, videoPlayerParams.isSponsored);
    }

    private void logPlaybackStop() {
        VideoPlayerParams videoPlayerParams = this.videoPlayer.getVideoPlayerParams();
        // Reads the position from the player, so it must run before release. The depth is floored
        // at zero: depth 3 logs 2, and depth 0 logs 0.
        this.mVideoLoggingUtils.logExitedFullScreen(videoPlayerParams.videoId, VideoAnalytics$EventTriggerType.BY_USER.value, this.videoPlayer.getCurrentPosition(), this.videoPlayer.getLastStartPosition(), videoPlayerParams.trackingCodes, Math.max(0, this.depthLevel - 1), this.sessionOrigin, videoPlayerParams.isSponsored);
    }

    private void setupChannelCountDownView(int index) {
        // A countdown exists only when an item follows index. It takes the next item's title, author,
        // thumbnail and URL, with the duration of the item at index itself. On the last item it is hidden and
        // hasNextItem is cleared.
        if (index < this.items.size() - 1) {
            this.hasNextItem = true;
            GraphQLStoryAttachment graphQLStoryAttachment = this.items.get(index + 1);
            // The next item's media and video are dereferenced without a null check.
            GraphQLVideo video = graphQLStoryAttachment.getMedia().getVideo();
            this.countDownView.setTitle(getTitle(graphQLStoryAttachment));
            this.countDownView.setAuthor(Strings.nullToEmpty(VideoPlayerUtils.getAuthorName(graphQLStoryAttachment)));
            this.countDownView.setVideoThumbnail(getThumbnailUri(graphQLStoryAttachment));
            this.countDownView.setup(this.videoPlayer, getDuration(this.items.get(index)), video.getPlayableUrl());
            return;
        }
        this.countDownView.setVisibility(View.GONE);
        this.hasNextItem = false;
    }

    /**
     * Rebinds the player, countdown, list selection and feedback view to the item at index. The caller sets
     * currentItem first so the adapter highlights the right row.
     */
    void bindItem(int index, VideoAnalytics$PlayerOrigin origin) {
        // items.get throws for an index out of range. playItem and the listener check the bound
        // first, but enterFullScreen does not.
        GraphQLStoryAttachment graphQLStoryAttachment = this.items.get(index);
        setupChannelCountDownView(index);
        this.pausedByUser = false;
        this.videoPlayer.setPlayerOrigin(origin);
        this.videoPlayer.setIsVideoCompleted(false);
        this.videoPlayer.setPauseMediaPlayerOnVideoPause(true);
        this.videoPlayer.setVideoData(buildPlayerParams(graphQLStoryAttachment));
        // The click listener is replaced on every bind. While the countdown is visible, a tap goes
        // to it. Otherwise a tap toggles play and pause, and pausing uses the PAUSED media state.
        this.videoPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FullScreenChannelVideoPlayer.this.countDownView.getVisibility() == View.VISIBLE) {
                    FullScreenChannelVideoPlayer.this.countDownView.onPlayerTapped();
                } else if (!FullScreenChannelVideoPlayer.this.videoPlayer.isPlaying()) {
                    FullScreenChannelVideoPlayer.this.pausedByUser = false;
                    FullScreenChannelVideoPlayer.this.videoPlayer.play(VideoAnalytics$EventTriggerType.BY_USER);
                } else {
                    FullScreenChannelVideoPlayer.this.pausedByUser = true;
                    FullScreenChannelVideoPlayer.this.videoPlayer.stop(VideoAnalytics$EventTriggerType.BY_USER, Constants$VideoMediaState.PAUSED);
                }
            }
        });
        // Fits the video into videoSize as last set by updatePlayerSize.
        resizePlayer(graphQLStoryAttachment);
        // Before API 11 the list jumps straight to the row; from API 11 it scrolls smoothly
        // through scrollToItem.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            this.listView.setSelection(index);
        } else {
            scrollToItem(index);
        }
        // Makes the adapter rebind its visible rows, which moves the highlight to currentItem.
        this.adapter.notifyDataSetChanged();
        this.feedbackView.bindStory(getStoryForAttachment(graphQLStoryAttachment), 0);
        // The cover image comes from the thumbnail set in resizePlayer.
        this.videoPlayer.showCoverImage();
    }

    private static GraphQLStory getStoryForAttachment(GraphQLStoryAttachment graphQLStoryAttachment) {
        // Prefers the parent story. Without one, it falls back to the video's creation story,
        // which assumes the media and video are present.
        return graphQLStoryAttachment.getParentStory() != null ? graphQLStoryAttachment.getParentStory() : graphQLStoryAttachment.getMedia().getVideo().getCreationStory();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void scrollToItem(final int index) {
        // Posted, so the scroll starts only after bindItem has returned and notifyDataSetChanged
        // has been called.
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                FullScreenChannelVideoPlayer.this.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    }

                    @Override
                    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                        // Once the smooth scroll settles, pin the item to the top
                        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                            // The listener removes itself first, so later idle states do not pin
                            // the list again.
                            absListView.setOnScrollListener(null);
                            FullScreenChannelVideoPlayer.this.listView.setSelection(index);
                        }
                    }
                });
                // An offset of 0 targets the row's top edge at the top of the list.
                FullScreenChannelVideoPlayer.this.listView.smoothScrollToPositionFromTop(index, 0);
            }
        });
    }

    private void updatePlayerSize(boolean fullScreen) {
        // videoSize is the box that computeVideoSize fits each video into.
        this.videoSize = getPlayerSize(fullScreen);
        this.videoPlayer.setLayoutParams(new FrameLayout.LayoutParams(this.videoSize.x, this.videoSize.y));
    }

    private boolean isPortrait() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    private void resizePlayer(GraphQLStoryAttachment graphQLStoryAttachment) {
        Point size = computeVideoSize(graphQLStoryAttachment, this.videoSize.x, this.videoSize.y);
        // The cover image gets the same fitted size, centred, so the thumbnail and the video share
        // one frame.
        this.videoPlayer.setCoverImage(getThumbnailParams(graphQLStoryAttachment), createCenteredParams(size));
        this.videoPlayer.setVideoSize(size.x, size.y);
    }

    private static FetchImageParams getThumbnailParams(GraphQLStoryAttachment graphQLStoryAttachment) {
        Preconditions.checkNotNull(graphQLStoryAttachment);
        // Returns null when the media, the video or the video's image is missing.
        return (graphQLStoryAttachment.getMedia() == null || graphQLStoryAttachment.getMedia().getVideo() == null || graphQLStoryAttachment.getMedia().getVideo().getImage() == null) ? null : FetchImageParams.fromUri(graphQLStoryAttachment.getMedia().getVideo().getImage().getUri());
    }

    private static RelativeLayout.LayoutParams createCenteredParams(Point point) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(point.x, point.y);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        return layoutParams;
    }

    private Point getPlayerSize(boolean fullScreen) {
        int screenWidth = this.mScreenUtil.getScreenWidth();
        // When fullScreen is false, the height is 9/16 of the width: a 1080 px width gives 1080 × 0.5625 =
        // 607.5, stored as 607.
        return new Point(screenWidth, fullScreen ? this.mScreenUtil.getScreenHeight() : (int) (screenWidth * 0.5625d));
    }

    /**
     * Fits the video's aspect ratio into a maxWidth by maxHeight box. If the video is relatively taller than
     * the box, the height is fixed and the width shrinks; otherwise the width is fixed. Example: a
     * 720×1280 video in a 1080×607 box has ratio 1.78 > 0.56, so it becomes 342×607 (607 / 1.78 =
     * 341.4, rounded up).
     */
    private static Point computeVideoSize(GraphQLStoryAttachment graphQLStoryAttachment, int maxWidth, int maxHeight) {
        Preconditions.checkNotNull(graphQLStoryAttachment);
        Preconditions.checkNotNull(graphQLStoryAttachment.getMedia());
        GraphQLVideo video = graphQLStoryAttachment.getMedia().getVideo();
        double ratio = (video.getHeight() * 1.0d) / video.getWidth();
        // In the width-fixed branch, a 1920×800 video has ratio 0.417, which is below 607/1080 =
        // 0.562. It becomes 1080 wide and ceil(1080 × 0.417) = 450 high.
        return ratio > ((double) maxHeight) * 1.0d / ((double) maxWidth) ? new Point((int) Math.ceil(maxHeight / ratio), maxHeight) : new Point(maxWidth, (int) Math.ceil(maxWidth * ratio));
    }

    private VideoPlayerParams buildPlayerParams(GraphQLStoryAttachment graphQLStoryAttachment) {
        String playableUrlString;
        GraphQLVideo video = graphQLStoryAttachment.getMedia().getVideo();
        ArrayNode trackingCodes = graphQLStoryAttachment.getTrackingCodes();
        boolean isSponsored = graphQLStoryAttachment.getParentStory() != null && graphQLStoryAttachment.getParentStory().isSponsored();
        VideoCodecVP9Experiment.Config config = this.mExperimentController.getConfig(this.mVp9Experiment);
        // The codec URL is used only when the experiment config exists, is enabled for this
        // sponsored flag, and the URL is non-empty. Otherwise the plain playable URL is used.
        if (config != null && config.isEnabled(isSponsored) && !Strings.isNullOrEmpty(video.getPlayableUrlOfCodecString())) {
            playableUrlString = video.getPlayableUrlOfCodecString();
        } else {
            playableUrlString = video.getPlayableUrlString();
        }
        // The stream URI is proxied through the video server, keyed by the video id. The playable
        // duration is multiplied by 1000 for milliseconds, so 95 becomes 95000.
        return VideoPlayerParams.newBuilder().setVideoDataSource(VideoDataSource.newBuilder().setStreamSourceType(VideoAnalytics$StreamSourceType.FROM_STREAM).setVideoUri(this.mVideoServer.getProxyUri(playableUrlString, video.getId(), true)).build()).setVideoId(video.getId()).setVideoDurationMs(video.getPlayableDuration() * 1000).setTrackingCodes(trackingCodes).setIsSponsored(isSponsored).setDepthLevel(this.depthLevel).build();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Child views get the key event first. Back is acted on only when no child handled it, and
        // only on ACTION_UP.
        boolean handled = super.dispatchKeyEvent(keyEvent);
        if (!handled && keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            if (!this.fullScreenActive) {
                // When not in full screen, false lets the back press continue to the rest of the
                // app.
                return false;
            }
            // Back leaves the enlarged player first, then the channel view
            if (this.videoPlayer.getShouldShowFullscreen() && isPortrait()) {
                // In portrait, the enlarged player is first reduced back to the list layout.
                this.videoPlayer.setShouldShowFullscreen(false);
                applyFullScreenMode(false);
            } else {
                exitFullScreen();
            }
            return true;
        }
        return handled;
    }

    final void exitFullScreen() {
        // Logged and reported to the listener before release, because both read the player's
        // current state.
        logPlaybackStop();
        if (this.eventsListener != null) {
            this.eventsListener.onExitFullScreen(VideoAnalytics$EventTriggerType.BY_USER, buildExitResult());
        }
        // After channel playback has started, the trigger is BY_USER; otherwise it is the trigger
        // set through setEventTriggerType.
        this.videoPlayer.release(this.playbackStarted ? VideoAnalytics$EventTriggerType.BY_USER : this.eventTriggerType);
        // The origin and the trigger are reset so the next session starts from defaults.
        this.playerOrigin = VideoAnalytics$PlayerOrigin.CHANNEL_VIEW;
        this.eventTriggerType = VideoAnalytics$EventTriggerType.BY_USER;
        setVisibility(View.INVISIBLE);
        this.videoPlayer.setVisibility(View.INVISIBLE);
        this.mFbAudioFocusManager.abandonAudioFocus();
        this.fullScreenActive = false;
        // The view is removed only if the player added it, but both flags are cleared either way.
        if (this.addedToWindow) {
            if (this.addedByPlayer) {
                this.mWindowManager.removeViewImmediate(this);
                this.addedByPlayer = false;
            }
            this.addedToWindow = false;
        }
    }

    private ExitFullScreenResult buildExitResult() {
        ExitFullScreenResult exitFullScreenResult;
        // Once another item has started, the positions are reported as 0. Otherwise both positions
        // are floored at 0, and the last start is capped at the current position. For example,
        // current 4000 with last start 6000 gives 4000 and 4000.
        if (this.playbackStarted) {
            exitFullScreenResult = new ExitFullScreenResult(true, false, 0, 0, false);
        } else {
            int currentPosition = Math.max(0, this.videoPlayer.getCurrentPosition());
            int lastStartPosition = Math.max(0, this.videoPlayer.getLastStartPosition());
            exitFullScreenResult = new ExitFullScreenResult(!this.videoPlayer.isPlaying(), false, currentPosition, Math.min(lastStartPosition, currentPosition), false);
        }
        return exitFullScreenResult;
    }

    private int getCurrentMediaTimeResettable() {
        // Returns 0 after the video has completed, otherwise the player's current position.
        return this.videoPlayer.getIsVideoCompleted() ? 0 : this.videoPlayer.getCurrentPosition();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Full-screen layout is used in landscape, or whenever the player's enlarged mode is on,
        // whatever the orientation.
        applyFullScreenMode(configuration.orientation == Configuration.ORIENTATION_LANDSCAPE || this.videoPlayer.getShouldShowFullscreen());
    }

    private void applyFullScreenMode(boolean fullScreen) {
        applyLayout(fullScreen);
        // With no item at currentItem, only the button is hidden; otherwise the current video is
        // fitted to the new box.
        if (this.items == null || this.items.size() <= this.currentItem) {
            updateFullScreenButton(false);
        } else {
            resizePlayer(this.items.get(this.currentItem));
        }
    }

    /**
     * The window layout is updated only when this player added itself to the window manager.
     */
    private void applyLayout(boolean fullScreen) {
        updatePlayerSize(fullScreen);
        if (!fullScreen) {
            this.feedbackView.setVisibility(View.VISIBLE);
            this.bottomGradient.setVisibility(View.VISIBLE);
            // The list or the progress bar reappears according to the loading flag that
            // setIsLoading kept.
            if (this.loading) {
                showProgress();
            } else {
                showList();
            }
            if (this.addedByPlayer) {
                this.mWindowManager.updateViewLayout(this, this.inlineLayoutParams);
            }
            // Inline mode pads the top by the status bar height; full-screen mode below removes
            // that padding.
            setPadding(0, this.statusBarHeight, 0, 0);
            updateFullScreenButton(true);
            return;
        }
        this.feedbackView.setVisibility(View.GONE);
        this.bottomGradient.setVisibility(View.GONE);
        // The list is hidden in full screen whatever the loading state.
        this.listView.setVisibility(View.GONE);
        if (this.addedByPlayer) {
            this.mWindowManager.updateViewLayout(this, this.fullScreenLayoutParams);
        }
        setPadding(0, 0, 0, 0);
        updateFullScreenButton(false);
    }

    private void updateFullScreenButton(boolean show) {
        // The button is changed only when the experiment's showFullscreenButton flag is set;
        // otherwise it is left as it was.
        if (this.mExperimentController.getConfig(this.pivotChannelExperiment).showFullscreenButton) {
            this.videoPlayer.setShouldShowFullscreenButton(show);
        }
    }

    final String getTitle(GraphQLStoryAttachment graphQLStoryAttachment) {
        String title = VideoPlayerUtils.getTitle(graphQLStoryAttachment);
        // A null or empty title is replaced by the localized untitled string.
        return StringUtil.isEmpty(title) ? getResources().getString(R.string.channel_video_item_title_untitled) : title;
    }

    static Uri getThumbnailUri(GraphQLStoryAttachment graphQLStoryAttachment) {
        GraphQLMedia media = graphQLStoryAttachment.getMedia();
        // Uses the media's own image, unlike getThumbnailParams, which uses the video's image.
        // Returns null when either is missing.
        return (media == null || media.getImage() == null) ? null : media.getImage().getUri();
    }

    static int getDuration(GraphQLStoryAttachment graphQLStoryAttachment) {
        if (graphQLStoryAttachment.getMedia() == null || graphQLStoryAttachment.getMedia().getVideo() == null) {
            // Returns 0 when the media or the video is missing.
            return 0;
        }
        return graphQLStoryAttachment.getMedia().getVideo().getPlayableDuration();
    }

    final void fadeInPlayer() {
        // The alpha is reset to 0 and then animated to 1 over 500 ms.
        ViewHelper.setAlpha(this.videoPlayer, 0.0f);
        ViewPropertyAnimator.animate(this.videoPlayer).alpha(1.0f).setDuration(500L);
    }

    private static <T extends View> void injectMe(T view) {
        injectMe(view, view.getContext());
    }

    /**
     * Fills every injected field from its provider. The cast assumes the instance is this class.
     */
    private static void injectMe(Object instance, Context context) {
        FbInjector injector = FbInjector.get(context);
        FullScreenChannelVideoPlayer player = (FullScreenChannelVideoPlayer) instance;
        player.mVideoServer = VideoServerMethodAutoProvider.getInstance(injector);
        player.mWindowManager = WindowManagerMethodAutoProvider.getInstance(injector);
        player.mScreenUtil = ScreenUtil.getInstance(injector);
        player.mExperimentController = QuickExperimentControllerImpl.getInstance(injector);
        player.pivotChannelExperiment = VideoPivotChannelExperiment.getInstance();
        player.mVideoLoggingUtils = VideoLoggingUtils.getInstance(injector);
        player.mFbSharedPreferences = FbSharedPreferencesImpl.getInstance(injector);
        player.mFbAudioFocusManager = AudioFocusManager.getInstance(injector);
        player.mVp9Experiment = VideoCodecVP9Experiment.getInstance(injector);
    }
}
