/*
 * Robolectric tests of FullScreenChannelVideoPlayer and the video-album activity that hosts it,
 * run inside the app on video files written to local storage. Items come from JSON built by
 * videosJson and parsed into GraphQLStoryAttachment objects; the shadow media player reports every
 * source as 30 s long, and each player it makes is kept so assertPlays can check the newest. Time
 * moves only through idle(), which drives countdowns and completions, while recorder() writes the
 * player's listener calls into events as short strings. Playback goes through a local proxy, which
 * one test checks against an origin server that fails first.
 */
package com.facebook.feed.ui.fullscreenvideoplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.app.LauncherActivity;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.photos.albums.video.VideoAlbumLaunchPlayerActivity;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.video.abtest.VideoPivotChannelExperiment;
import com.facebook.video.analytics.VideoAnalytics$EventTriggerType;
import com.facebook.video.analytics.VideoAnalytics$PlayerOrigin;
import com.facebook.video.engine.ExitFullScreenResult;
import com.facebook.video.player.FullScreenParams;
import com.facebook.video.player.VideoThumbnailView;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableList;
import com.google.common.io.ByteStreams;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** The channel player and the video-album player, in the running app, on videos in local files. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenChannelVideoPlayerTest {
  /**
   * Every source reports 30 s; videosJson derives the shown lengths from this.
   */
  private static final int DURATION_MS = 30000;

  /**
   * Filled in creation order by the create listener, so the last entry is the newest player.
   */
  private final List<MediaPlayer> mediaPlayers = new ArrayList<>();
  private final List<String> events = new ArrayList<>();
  private final Context context = RuntimeEnvironment.getApplication();

  @Before
  public void setUp() {
    // Set before each test because both shadow hooks apply to every media player made.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(DURATION_MS, 0));
    ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> mediaPlayers.add(mediaPlayer));
  }

  @Test
  public void watchChannelFullScreen() throws Exception {
    Activity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
    FullScreenChannelVideoPlayer player = new FullScreenChannelVideoPlayer(activity);
    player.setItems(videos(3));
    player.setChannelVideoEventsListener(recorder());
    player.enterFullScreen(new FullScreenParams(0, 0, VideoAnalytics$PlayerOrigin.CHANNEL_VIEW, VideoAnalytics$EventTriggerType.BY_USER));
    // Runs what is due now without moving the clock.
    idle(Duration.ZERO);

    // Added to the window, with the audio focus, playing the first video through the proxy.
    assertTrue(player.isAttachedToWindow());
    AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    assertNotNull(shadowOf(audioManager).getLastAudioFocusRequest());
    assertPlays("v0", player);
    Uri proxyUri = player.videoPlayer.getVideoPlayerParams().videoDataSource.videoUri;
    assertEquals("127.0.0.1", proxyUri.getHost());
    // Reading through the proxy must give the file's bytes unchanged, and leave a cached copy
    // under video/v0 in the cache dir.
    try (InputStream in = new URL(proxyUri.toString()).openStream()) {
      assertArrayEquals(Files.readAllBytes(videoFile(0).toPath()), ByteStreams.toByteArray(in));
    }
    assertTrue(new File(context.getCacheDir(), "video/v0/0000000000000000").exists());

    // The list shows each video's title, author, views and length.
    View row = player.listView.getAdapter().getView(1, null, player.listView);
    assertEquals("Video 1", text(row, R.id.channel_video_row_title));
    assertEquals("Author 1", text(row, R.id.channel_video_row_subtitle));
    assertEquals("11 views", text(row, R.id.channel_video_row_views));
    assertEquals("1:05", text(row, R.id.channel_video_row_duration));
    assertNotNull(((VideoThumbnailView) row.findViewById(R.id.channel_video_row_thumbnail)).getController());
    assertEquals(3, player.listView.getAdapter().getCount());

    // Near the end the countdown shows; at the end the next video plays.
    idle(Duration.ofMillis(DURATION_MS - 4000));
    assertEquals(View.VISIBLE, player.countDownView.getVisibility());
    assertEquals("Video 1", text(player.countDownView, R.id.channel_count_down_title));
    // Five more seconds pass the 30 s end, so the next item starts and the countdown hides.
    idle(Duration.ofMillis(5000));
    assertEquals(1, player.currentItem);
    assertPlays("v1", player);
    assertEquals(View.GONE, player.countDownView.getVisibility());

    // Tapping a row plays it; tapping the player pauses and plays.
    player.listView.performItemClick(row, 2, 2);
    idle(Duration.ZERO);
    assertEquals(2, player.currentItem);
    assertPlays("v2", player);
    // A first click pauses and marks the pause as the user's; a second resumes.
    player.videoPlayer.performClick();
    assertFalse(player.videoPlayer.isPlaying());
    assertTrue(player.pausedByUser);
    player.videoPlayer.performClick();
    assertTrue(player.videoPlayer.isPlaying());

    // Rotation switches the layout.
    Configuration landscape = new Configuration(context.getResources().getConfiguration());
    landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
    player.onConfigurationChanged(landscape);
    assertEquals(View.GONE, player.listView.getVisibility());
    landscape.orientation = Configuration.ORIENTATION_PORTRAIT;
    player.onConfigurationChanged(landscape);
    assertEquals(View.VISIBLE, player.listView.getVisibility());

    // BACK leaves full screen, stops playback and gives up the audio focus.
    player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    assertFalse(player.isAttachedToWindow());
    assertFalse(player.videoPlayer.isPlaying());
    // The listener given up must be the same one that took focus.
    assertSame(shadowOf(audioManager).getLastAudioFocusRequest().listener, shadowOf(audioManager).getLastAbandonedAudioFocusListener());
    // Exactly one start per played item, and exit with shouldExit true at BACK.
    assertEquals("enter, start v0, start v1, start v2, exit true", String.join(", ", events));
  }

  @Test
  public void countDownAndEndOfVideoFollowNextItemOrEndOfList() throws Exception {
    Activity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
    FullScreenChannelVideoPlayer player = new FullScreenChannelVideoPlayer(activity);
    player.setItems(videos(2));
    player.setChannelVideoEventsListener(recorder());
    player.enterFullScreen(new FullScreenParams(0, 0, VideoAnalytics$PlayerOrigin.CHANNEL_VIEW, VideoAnalytics$EventTriggerType.BY_USER));
    // With two items and the first playing, the countdown is filled for the second.
    assertTrue(player.hasNextItem);
    assertEquals("Author 1", text(player.countDownView, R.id.channel_count_down_author));

    // Binding the last item leaves no next one, so the countdown stays hidden.
    player.bindItem(1, VideoAnalytics$PlayerOrigin.CHANNEL_VIEW);
    assertFalse(player.hasNextItem);
    assertEquals(View.GONE, player.countDownView.getVisibility());

    // At the end of the last video, full screen is left, asking the host to close.
    player.currentItem = 1;
    // Completion on the last item leaves full screen instead of moving on.
    new FullScreenChannelVideoPlayer$ChannelVideoPlayerListener(player).onCompletion(DURATION_MS);
    assertFalse(player.isAttachedToWindow());
    assertEquals("enter, start v0, exit true", String.join(", ", events));

    // Without autoplay the video ends and stays, and the countdown is gone.
    context.getSharedPreferences(FbSharedPreferencesImpl.STORE_NAME, Context.MODE_PRIVATE).edit()
        .putBoolean(VideoPivotChannelExperiment.AUTOPLAY_NEXT.toString(), false).commit();
    player = new FullScreenChannelVideoPlayer(activity);
    player.setItems(videos(2));
    player.enterFullScreen(new FullScreenParams(0, 0, VideoAnalytics$PlayerOrigin.CHANNEL_VIEW, VideoAnalytics$EventTriggerType.BY_USER));
    // After 31 s the first video has ended, yet the player stays on item 0 with no countdown.
    idle(Duration.ofMillis(DURATION_MS + 1000));
    assertEquals(0, player.currentItem);
    assertEquals(View.GONE, player.countDownView.getVisibility());
  }

  @Test
  public void proxyServesWholeVideoOnceItsOriginRecovers() throws Exception {
    byte[] video = Files.readAllBytes(videoFile(0).toPath());
    // The origin answers 404 until the flag is cleared.
    AtomicBoolean failing = new AtomicBoolean(true);
    HttpServer origin = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
    origin.createContext("/", exchange -> {
      byte[] body = failing.get() ? "Not Found".getBytes("UTF-8") : video;
      exchange.sendResponseHeaders(failing.get() ? 404 : 200, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    origin.start();
    Activity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
    FullScreenChannelVideoPlayer player = new FullScreenChannelVideoPlayer(activity);
    // Points the one item's playable URL at the origin instead of the local file.
    player.setItems(ImmutableList.copyOf(new ObjectMapper().readValue(videosJson(1).replace(Uri.fromFile(videoFile(0)).toString(),
        "http://localhost:" + origin.getAddress().getPort() + "/v0"), GraphQLStoryAttachment[].class)));
    player.enterFullScreen(new FullScreenParams(0, 0, VideoAnalytics$PlayerOrigin.CHANNEL_VIEW, VideoAnalytics$EventTriggerType.BY_USER));
    idle(Duration.ZERO);
    assertPlays("v0", player);

    // The failed answer is passed on and nothing is stored; once the origin recovers the video is served whole.
    URL proxyUrl = new URL(player.videoPlayer.getVideoPlayerParams().videoDataSource.videoUri.toString());
    // The proxy answers the origin's 404 with 502.
    assertEquals(502, ((HttpURLConnection) proxyUrl.openConnection()).getResponseCode());
    failing.set(false);
    // Once the origin gives 200, the proxy serves the full video.
    try (InputStream in = proxyUrl.openStream()) {
      assertArrayEquals(video, ByteStreams.toByteArray(in));
    }
    origin.stop(0);
  }

  @Test
  public void videoAlbumPlaysAndClosesWhenFullScreenExits() throws Exception {
    // The album activity gets its videos as JSON in the intent extra.
    Intent intent = new Intent(context, VideoAlbumLaunchPlayerActivity.class)
        .putExtra(VideoAlbumLaunchPlayerActivity.EXTRA_ALBUM_VIDEOS, videosJson(1));
    VideoAlbumLaunchPlayerActivity activity = Robolectric.buildActivity(VideoAlbumLaunchPlayerActivity.class, intent).setup().get();
    idle(Duration.ZERO);
    // The player is the first child of the activity's content view.
    assertPlays("v0", (FullScreenChannelVideoPlayer) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    assertFalse(activity.isFinishing());

    // Ending its only video makes the activity finish.
    idle(Duration.ofMillis(DURATION_MS));
    assertTrue(activity.isFinishing());
  }

  /**
   * Keeps calls as "enter", "start <video id>" and "exit <shouldExit>", in order.
   */
  private ChannelVideoEventsListener recorder() {
    return new ChannelVideoEventsListener() {
      @Override
      public void onVideoStarted(GraphQLStoryAttachment attachment, VideoAnalytics$EventTriggerType eventTriggerType) {
        events.add("start " + attachment.getMedia().getVideo().getId());
      }

      @Override
      public void onExitFullScreen(VideoAnalytics$EventTriggerType eventTriggerType, ExitFullScreenResult result) {
        events.add("exit " + result.shouldExit);
      }

      @Override
      public void onEnterFullScreen(VideoAnalytics$EventTriggerType eventTriggerType, int position) {
        events.add("enter");
      }
    };
  }

  /** The player plays the video, through the proxy, on the last media player made. */
  private void assertPlays(String videoId, FullScreenChannelVideoPlayer player) {
    assertEquals(videoId, player.videoPlayer.getVideoPlayerParams().videoId);
    assertTrue(player.videoPlayer.isPlaying());
    // Only the newest media player matters; earlier ones belong to videos already left.
    ShadowMediaPlayer mediaPlayer = shadowOf(mediaPlayers.get(mediaPlayers.size() - 1));
    assertEquals(DataSource.toDataSource(context, player.videoPlayer.getVideoPlayerParams().videoDataSource.videoUri), mediaPlayer.getDataSource());
    assertEquals(ShadowMediaPlayer.State.STARTED, mediaPlayer.getState());
  }

  private static void idle(Duration duration) {
    shadowOf(Looper.getMainLooper()).idleFor(duration);
  }

  private static String text(View parent, int id) {
    return ((TextView) parent.findViewById(id)).getText().toString();
  }

  /**
   * Written once per index and then reused; v0 holds "video bytes of v0" 1000 times, 17000 bytes.
   */
  private File videoFile(int i) throws Exception {
    File file = new File(context.getFilesDir(), "v" + i + ".mp4");
    if (!file.exists()) {
      Files.write(file.toPath(), ("video bytes of v" + i).repeat(1000).getBytes("UTF-8"));
    }
    return file;
  }

  /**
   * Format slots: %1$d the index, %2$s the file URI (also the thumbnail with .png added), %3$d 30
   * + 35 * i seconds, %4$d 10 * i + 1 plays. For i = 2 that gives 100 s and 21 plays.
   */
  private String videosJson(int count) throws Exception {
    StringBuilder json = new StringBuilder("[");
    for (int i = 0; i < count; i++) {
      json.append(i == 0 ? "" : ",").append(String.format(
          "{\"title\":\"Video %1$d\",\"media\":{\"image\":{\"uri\":\"%2$s.png\"},\"video\":{\"id\":\"v%1$d\",\"playable_url\":\"%2$s\","
              + "\"playable_duration\":%3$d,\"width\":640,\"height\":360,\"play_count\":%4$d,"
              + "\"owner\":{\"id\":\"o%1$d\",\"name\":\"Author %1$d\"}}},"
              + "\"parent_story\":{\"id\":\"s%1$d\",\"feedback\":{\"id\":\"f%1$d\",\"like_count\":2}}}",
          i, Uri.fromFile(videoFile(i)), DURATION_MS / 1000 + 35 * i, 10 * i + 1));
    }
    return json.append("]").toString();
  }

  private ImmutableList<GraphQLStoryAttachment> videos(int count) throws Exception {
    return ImmutableList.copyOf(new ObjectMapper().readValue(videosJson(count), GraphQLStoryAttachment[].class));
  }
}
