/*
 * UI tests that start the launcher activity against a local GraphQL server serving canned
 * group-notification data, switching the query endpoint through a system property. Setup points
 * the endpoint at an address that does not answer before the activity is built, so the first load
 * fails. Tests then point it at the server and pause and resume the activity to reload the list.
 * The launch test calls the story launcher directly with stories parsed from JSON and checks the
 * URI of the intent each call starts.
 */
package com.facebook.groups.treehouse.notifications;

import static com.facebook.testing.Loopers.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.app.LauncherActivity;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.FbInjector;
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

import java.nio.file.Paths;

/** The launcher's default screen, the groups notifications, against the stand-in GraphQL server. */
@RunWith(RobolectricTestRunner.class)
public class GroupsNotificationsTest {
  private GraphQLStandInServer server;
  private ActivityController<LauncherActivity> controller;
  private LauncherActivity activity;

  @Before
  public void start() throws Exception {
    // The server reads its responses from this data file, and the app only reaches it once a test
    // sets the property to its endpoint.
    server = new GraphQLStandInServer(Paths.get("stubs/data/group-notifications.json"), 0);
    // This is set before setup so that the activity's first query fails and the retry view shows.
    System.setProperty(GraphQLQueryExecutor.ENDPOINT_SETTING, "http://localhost:1/graphql");
    controller = Robolectric.buildActivity(LauncherActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class)).setup();
    activity = controller.get();
  }

  @After
  public void stop() {
    // The activity is wound down before the server closes, and the property is cleared so it does
    // not carry into later tests in the same JVM.
    controller.pause().stop().destroy();
    server.close();
    System.clearProperty(GraphQLQueryExecutor.ENDPOINT_SETTING);
  }

  @Test
  public void listsTheNotificationsAgainOnEachResume() throws Exception {
    waitUntil(() -> activity.findViewById(R.id.loading_indicator_retry).getVisibility() == View.VISIBLE);
    assertEquals(0, list().getCount());

    // The new endpoint takes effect only on the next load, which pause and resume trigger.
    System.setProperty(GraphQLQueryExecutor.ENDPOINT_SETTING, server.getEndpoint());
    controller.pause().resume();
    // The data file yields five rows here.
    waitUntil(() -> list().getCount() == 5);
    assertEquals("Dee reported a post in Hikers",
        ((TextView) list().getAdapter().getView(0, null, list())).getText().toString());
  }

  @Test
  public void tappingANotificationOpensItsGroupsQueue() throws Exception {
    System.setProperty(GraphQLQueryExecutor.ENDPOINT_SETTING, server.getEndpoint());
    controller.pause().resume();
    waitUntil(() -> list().getCount() == 5);
    // Position and id 1 select the second row, and the intent it starts is read from the
    // activity's shadow.
    list().performItemClick(null, 1, 1);
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals("fb://group/4001/pending_posts", intent.getDataString());
  }

  @Test
  public void launchStoryOpensQueueThenLaunchUriThenPermalinkElseNothing() throws Exception {
    String group = "'url':'https://www.facebook.com/groups/4001/?view=";
    // A groups URL is mapped by its view parameter: reported and requests become queue URIs, while
    // members is opened as the URL itself.
    assertOpens("fb://group/4001/reported_posts", "{" + group + "reported'}");
    assertOpens("https://www.facebook.com/groups/4001/?view=members", "{" + group + "members'}");
    assertOpens("fb://group/4001/join_requests", "{" + group + "requests'}");
    // the first action link decides over the URL
    assertOpens("fb://group/4001/pending_posts", "{" + group + "requests','attachments':[{"
        + "'action_links':[{'__type__':{'name':'GroupPendingPostQueueActionLink'}}]}]}");
    // An action link of another type picks no queue, and the URL is then opened unchanged instead
    // of as join_requests.
    assertOpens("https://www.facebook.com/groups/4001/?view=requests", "{" + group + "requests',"
        + "'attachments':[{'action_links':[{'__type__':{'name':'ShareActionLink'}}]}]}");
    // A URL on another host is opened as given.
    assertOpens("https://example.com/groups/4001/?view=pending",
        "{'url':'https://example.com/groups/4001/?view=pending'}");
    // Without a URL, a story posted to a group opens the group permalink, and a story with any
    // other target opens the story URI.
    assertOpens("fb://group/4001/permalink/s1",
        "{'id':'s1','to':{'id':'4001','__type__':{'name':'Group'}}}");
    assertOpens("fb://story/s1", "{'id':'s1','to':{'id':'u1','__type__':{'name':'User'}}}");

    // A story with none of these fields returns false and starts nothing.
    assertFalse(launcher().launchStory(activity, story("{}")));
    assertNull(shadowOf(activity).getNextStartedActivity());
  }

  private void assertOpens(String uri, String json) throws Exception {
    assertTrue(launcher().launchStory(activity, story(json)));
    // getNextStartedActivity takes the intent off the shadow's queue, so each call of this helper
    // sees only the intent its own launch started.
    assertEquals(uri, shadowOf(activity).getNextStartedActivity().getDataString());
  }

  private GroupsNotificationsStoryLauncher launcher() {
    return GroupsNotificationsStoryLauncher.getInstance(FbInjector.get(activity));
  }

  private static GraphQLStory story(String json) throws Exception {
    // Quotes are swapped as in the model tests, so no value here may contain an apostrophe.
    return new ObjectMapper().readValue(json.replace('\'', '"'), GraphQLStory.class);
  }

  private ListView list() {
    return (ListView) activity.findViewById(R.id.notifications_list);
  }
}
