/*
 * Runs the launcher activity under Robolectric against a local GraphQL server that serves the
 * stories in DATA, and drives the feedback flyout through FlyoutLauncher to check its loading,
 * retry, commenting, liking and error handling. start resets the process singletons, starts the
 * server, points the query executor at it through a system property and only then builds the
 * activity; stop undoes these in reverse. Tests read the UI only through the container, likeCount
 * and comments helpers. They use waitUntil where the work finishes off the main looper, and a
 * plain main-looper idle where it does not.
 */
package com.facebook.feedback.ui;

import static com.facebook.testing.Loopers.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.app.LauncherActivity;
import com.facebook.feed.prefs.keys.FeedPrefKeys;
import com.facebook.feed.ui.FlyoutLauncher;
import com.facebook.feed.ui.FlyoutLauncher$FlyoutContext;
import com.facebook.fbservice.service.ErrorCode;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.feedback.abtest.FeedbackExperimentController;
import com.facebook.gk.GatekeeperUtil;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.FbInjector;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.ufiservices.data.FeedbackLoader;
import com.facebook.ufiservices.flyout.UFIContainerFragment;
import com.fasterxml.jackson.databind.ObjectMapper;

import graphqlserver.GraphQLStandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Paths;

/** A story's feedback, opened in the running app against the stand-in GraphQL server. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackFlyoutTest {
  /**
   * Read on both sides: the server serves it, and story() builds from it the GraphQLStory models
   * handed to the launcher, so the launcher and the server see the same stories.
   */
  private static final String DATA = "stubs/data/story-feedback.json";

  private GraphQLStandInServer server;
  private ActivityController<LauncherActivity> controller;
  private LauncherActivity activity;

  @Before
  public void start() throws Exception {
    // Each test is a fresh app process: its process singletons start anew.
    for (Class<?> singleton : new Class<?>[] {FlyoutLauncher.class, FeedbackController.class}) {
      for (java.lang.reflect.Field field : singleton.getDeclaredFields()) {
        if (field.getType() == singleton) {
          field.setAccessible(true);
          field.set(null, null);
        }
      }
    }
    server = new GraphQLStandInServer(Paths.get(DATA), 0);
    // Set before the activity is built, so any query issued during setup already goes to this
    // test's server.
    System.setProperty(GraphQLQueryExecutor.ENDPOINT_SETTING, server.getEndpoint());
    controller = Robolectric.buildActivity(LauncherActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class)).setup();
    activity = controller.get();
  }

  @After
  public void stop() {
    // The activity is destroyed before the server closes, and the property is cleared last because
    // system properties are JVM-wide and would otherwise reach later test classes.
    controller.pause().stop().destroy();
    server.close();
    System.clearProperty(GraphQLQueryExecutor.ENDPOINT_SETTING);
  }

  @Test
  public void launchFlyoutShowsTheFeedbackOrPopoverOrPermalink() throws Exception {
    View view = activity.findViewById(R.id.screen);
    FlyoutLauncher launcher = FlyoutLauncher.getInstance(FbInjector.get(activity));

    // With default preferences, launching shows the full flyout rather than a popover, and the
    // data gives s3001 four likes.
    launcher.launchFlyout(story("s3001"), view, FlyoutLauncher$FlyoutContext.BLINGBAR);
    waitUntil(() -> likeCount().getText().toString().equals("4 likes"));
    assertEquals(false, container().getArguments().getBoolean(UFIContainerFragment.ARG_POPOVER));

    activity.onBackPressed();
    // The idle lets the back press's fragment transaction commit, so the null check sees the
    // flyout removed.
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(container());
    // commit writes the gatekeeper value synchronously, so the very next launch reads it and opens
    // the container as a popover.
    activity.getSharedPreferences(GatekeeperUtil.STORE_NAME, Context.MODE_PRIVATE).edit()
        .putBoolean(FeedbackExperimentController.POPOVER_GATEKEEPER, true).commit();
    launcher.launchFlyout(story("s3001"), view, FlyoutLauncher$FlyoutContext.BLINGBAR);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(true, container().getArguments().getBoolean(UFIContainerFragment.ARG_POPOVER));

    // With the flyout preference off, launch adds no fragment and instead starts an activity for
    // the story's permalink, which getNextStartedActivity picks up.
    activity.getSharedPreferences(FbSharedPreferencesImpl.STORE_NAME, Context.MODE_PRIVATE).edit()
        .putBoolean(FeedPrefKeys.FLYOUT_ENABLED.toString(), false).commit();
    launcher.launchFlyout(story("s3001"), view, FlyoutLauncher$FlyoutContext.BLINGBAR);
    Intent permalink = shadowOf(activity).getNextStartedActivity();
    assertEquals("fb://story/s3001", permalink.getDataString());
  }

  @Test
  public void showsTheCommentsAndRetriesAFailedLoad() throws Exception {
    // An endpoint with no server makes the first load fail; the retry control appearing with no
    // toast shows that a connection failure is reported only in place.
    System.setProperty(GraphQLQueryExecutor.ENDPOINT_SETTING, "http://localhost:1/graphql");
    open("s3001");
    View retry = container().getView().findViewById(R.id.loading_indicator_retry);
    waitUntil(() -> retry.getVisibility() == View.VISIBLE);
    assertNull(ShadowToast.getLatestToast());

    // The endpoint is restored before the click, so the retry reaches the server and loads s3001's
    // two comments and like count.
    System.setProperty(GraphQLQueryExecutor.ENDPOINT_SETTING, server.getEndpoint());
    retry.performClick();
    waitUntil(() -> comments().getCount() == 2);
    assertEquals("4 likes", likeCount().getText().toString());
    assertEquals("First!", comments().getItem(0).getBody().getText());
    assertEquals("Cara", comments().getItem(1).getAuthor().getName());
  }

  @Test
  public void aFlyoutClosedWhileItComesInAndLoadsEndsQuietly() throws Exception {
    FlyoutLauncher.getInstance(FbInjector.get(activity)).launchFlyout(
        story("s3001"), activity.findViewById(R.id.screen), FlyoutLauncher$FlyoutContext.BLINGBAR);
    // The add transaction is forced to run at once and back is pressed straight after, closing the
    // flyout while its load is underway; the reopened flyout must still load both comments, and
    // finishing without an exception is the check.
    activity.getSupportFragmentManager().executePendingTransactions();
    activity.onBackPressed();
    open("s3001");
    waitUntil(() -> comments().getCount() == 2);
  }

  @Test
  public void postsACommentShownAtOnceThenReplacedOrFailed() throws Exception {
    open("s3001");
    waitUntil(() -> comments().getCount() == 2);
    // The comment appears as the third item at once, in the POSTING state, before any server
    // reply.
    post("Nice");
    GraphQLComment pending = comments().getItem(2);
    assertEquals("Nice", pending.getBody().getText());
    assertEquals("POSTING", String.valueOf(pending.getOptimisticPublishState()));
    // A non-null id marks the server's reply having replaced the pending entry; its state is then
    // cleared and its author is the viewer.
    waitUntil(() -> comments().getItem(2).getId() != null);
    assertEquals("Nice", comments().getItem(2).getBody().getText());
    assertNull(comments().getItem(2).getOptimisticPublishState());
    assertEquals("Ann Viewer", comments().getItem(2).getAuthor().getName());

    activity.onBackPressed();
    open("s3002");
    waitUntil(() -> activity.findViewById(R.id.feedback_comment_post).isEnabled());
    post("Refused");
    // s3002 shows no comments, so the new one is item 0; its state ends as FAILED rather than
    // being replaced.
    waitUntil(() -> "FAILED".equals(String.valueOf(comments().getItem(0).getOptimisticPublishState())));
  }

  @Test
  public void likeTogglesAtOnceAndReturnsWhenRefused() throws Exception {
    open("s3001");
    waitUntil(() -> likeCount().getText().toString().equals("4 likes"));
    View like = activity.findViewById(R.id.feedback_like_button);
    like.performClick();
    // Count and selection change synchronously on the click; the wait then reads the feedback back
    // through FeedbackLoader until it reports 5, showing that the like reached the server.
    assertEquals("5 likes", likeCount().getText().toString());
    assertTrue(like.isSelected());
    waitUntil(() -> FeedbackLoader.getInstance(null).loadFeedback("f3001").get().getLikeCount() == 5);

    activity.onBackPressed();
    open("s3002");
    waitUntil(() -> likeCount().getText().toString().equals("1 like"));
    activity.findViewById(R.id.feedback_like_button).performClick();
    // On s3002 the count drops from 1 to 0 at once, then returns to 1 when the like is refused,
    // and a toast carries the refusal message.
    assertEquals("0 likes", likeCount().getText().toString());
    waitUntil(() -> likeCount().getText().toString().equals("1 like"));
    assertEquals("You can't do this on this post.", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void handleErrorShowsADialogForABlockNothingOfflineAndAToastOtherwise() {
    FeedbackController feedbackController = FeedbackController.getInstance(FbInjector.get(activity));
    // The cases go from quiet to toast because the first two checks need no toast shown yet: a
    // connection failure shows nothing, the API error coded 368 shows a dialog only, and any other
    // API error toasts its message.
    feedbackController.handleError(new ServiceException(ErrorCode.CONNECTION_FAILURE, 0, null, null));
    assertNull(ShadowToast.getLatestToast());
    assertNull(ShadowAlertDialog.getLatestAlertDialog());

    feedbackController.handleError(new ServiceException(ErrorCode.API_ERROR, 368, "Blocked", null));
    assertNull(ShadowToast.getLatestToast());
    assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

    feedbackController.handleError(new ServiceException(ErrorCode.API_ERROR, 1, "Oops", null));
    assertEquals("Oops", ShadowToast.getTextOfLatestToast());
  }

  private GraphQLStory story(String id) throws Exception {
    ObjectMapper mapper = new ObjectMapper();
    // Picks the story by its id key from the same JSON file the server reads and maps it to a
    // GraphQLStory with Jackson.
    return mapper.treeToValue(mapper.readTree(new File(DATA)).get(id), GraphQLStory.class);
  }

  private void open(String storyId) throws Exception {
    FlyoutLauncher.getInstance(FbInjector.get(activity)).launchFlyout(
        story(storyId), activity.findViewById(R.id.screen), FlyoutLauncher$FlyoutContext.BLINGBAR);
    // Only the main looper is idled: the fragment attaches, but network loads may still be
    // pending, so callers follow with waitUntil.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private void post(String text) {
    ((TextView) activity.findViewById(R.id.feedback_comment_input)).setText(text);
    activity.findViewById(R.id.feedback_comment_post).performClick();
  }

  private Fragment container() {
    // Null when no flyout is shown, as after a back press.
    return activity.getSupportFragmentManager().findFragmentByTag(UFIContainerFragment.TAG);
  }

  private TextView likeCount() {
    // Looked up on every call rather than cached, so each helper follows the flyout that is open
    // now after a back press and reopen.
    return (TextView) activity.findViewById(R.id.feedback_like_count);
  }

  private CommentAdapter comments() {
    return (CommentAdapter) ((ListView) activity.findViewById(R.id.feedback_list_view)).getAdapter();
  }
}
