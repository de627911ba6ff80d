/*
 * Drives the popular products screen end to end. Each test launches LauncherActivity on
 * PopularProductFragment for a page id, the fragment loads from a GraphQLStandInServer seeded from
 * a JSON stub, and the assertions read the ListView rows it fills. The @Before method points
 * GraphQLQueryExecutor at the server through a system property, and @After destroys the last
 * launched activity, closes the server and clears the property. Every test must therefore call
 * launch at least once. Likes are checked in the rows, in the row models and by querying the
 * server again.
 */
package com.facebook.localinfo.popular;

import static com.facebook.testing.Loopers.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.app.LauncherActivity;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.localinfo.protocol.graphql.FetchPopularProductListGraphQL;
import com.facebook.localinfo.protocol.graphql.PopularProductFragmentsInterfaces$PageProduct;

import graphqlserver.GraphQLStandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** The popular products screen, opened by the launcher against the stand-in GraphQL server. */
@RunWith(RobolectricTestRunner.class)
public class PopularProductFragmentTest {
  private GraphQLStandInServer server;
  /**
   * Holds only the most recently launched activity, because launch overwrites it; a test that
   * launches again destroys the previous activity first, and stop() needs at least one launch or
   * this is null.
   */
  private ActivityController<LauncherActivity> controller;

  @Before
  public void startServer() throws Exception {
    server = new GraphQLStandInServer(Paths.get("stubs/data/popular-products.json"), 0);
    // Set before any activity launches, so the fragment's queries go to this server.
    System.setProperty(GraphQLQueryExecutor.ENDPOINT_SETTING, server.getEndpoint());
  }

  @After
  public void stop() {
    controller.pause().stop().destroy();
    server.close();
    System.clearProperty(GraphQLQueryExecutor.ENDPOINT_SETTING);
  }

  @Test
  public void showsThePagesProductsAndLikesThem() throws Exception {
    LauncherActivity activity = launch("1001", "Corner Café");
    ListView list = activity.findViewById(R.id.page_product_list);
    // Rows arrive asynchronously, so the test polls until the adapter has any before reading them.
    waitUntil(() -> list.getAdapter().getCount() > 0);

    assertEquals("Corner Café", activity.getTitle().toString());
    List<String> rows = new ArrayList<>();
    for (int i = 0; i < list.getAdapter().getCount(); i++) {
      Object item = list.getAdapter().getItem(i);
      // Section headers and products share one adapter; a header is written as "# title" and a
      // product by its name, so the joined list records both order and grouping.
      rows.add(item instanceof PageProductListSection
          ? "# " + ((PageProductListSection) item).getTitle()
          : product(list, i).getName());
    }
    // The same product can appear in several sections: Flat white is at position 1 under Popular
    // and at position 4 under Drinks: Coffee.
    assertEquals("[# Popular, Flat white, Almond croissant, # Drinks: Coffee, Flat white, Espresso,"
        + " # Drinks: Tea, Mint tea, # Food: Pastries, Almond croissant]", rows.toString());
    // getChildAt counts attached views, so child 1 is row 1 only while the list is scrolled to the
    // top.
    assertEquals("[Flat white, 41 people like this]", texts(list.getChildAt(1)).toString());

    likeButton(list, 1).performClick();
    // Idling the main looper lets the rows rebind; the count text then includes the viewer.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(likeButton(list, 1).isSelected());
    assertEquals("[Flat white, You and 41 others like this]", texts(list.getChildAt(1)).toString());
    // Position 4 shows the same Flat white product, so a like must reach every row that shows it,
    // not only the clicked one.
    assertTrue(likeButton(list, 4).isSelected());
    // Polls the server's own data until it records the like, which proves the request was sent.
    waitUntil(() -> serverLikesFlatWhite());

    // A second click unlikes: the other row clears and the server's state returns to not liked.
    likeButton(list, 1).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(likeButton(list, 4).isSelected());
    waitUntil(() -> !serverLikesFlatWhite());
  }

  @Test
  public void namesSublistsAloneOnAPageWithOneListAndShowsTheEmptyAndLoadErrorMessages()
      throws Exception {
    LauncherActivity oneList = launch("1003", "Tea Room");
    ListView list = oneList.findViewById(R.id.page_product_list);
    waitUntil(() -> list.getAdapter().getCount() > 0);
    // With a single list on the page, the section title is the sublist name alone, with no list
    // name before it, and the adapter holds that header plus one product.
    assertEquals("Tea", ((PageProductListSection) list.getAdapter().getItem(0)).getTitle());
    assertEquals(2, list.getAdapter().getCount());
    // Destroyed here because the next launch replaces controller, and stop() destroys only the
    // last activity.
    controller.pause().stop().destroy();

    LauncherActivity activity = launch("1002", "Empty Shop");
    // Page 1002 has no products, so the empty view carries the message and the list stays at 0
    // rows; texts walks the empty view's children to find it.
    waitUntil(() -> texts(activity.findViewById(R.id.page_product_empty_list_view))
        .contains("No products yet"));
    assertEquals(0, ((ListView) activity.findViewById(R.id.page_product_list)).getCount());
    controller.pause().stop().destroy();

    // Page 9999 is not in the stub, so the query fails and the same empty view shows the load
    // error instead.
    LauncherActivity unknown = launch("9999", "No Such Page");
    waitUntil(() -> texts(unknown.findViewById(R.id.page_product_empty_list_view))
        .contains("Could not load the products"));
  }

  @Test
  public void aFailedLikeRestoresTheRowAndShowsAnError() throws Exception {
    LauncherActivity activity = launch("1001", "Corner Café");
    ListView list = activity.findViewById(R.id.page_product_list);
    waitUntil(() -> list.getAdapter().getCount() > 0);
    // Closing the server after the list has loaded makes the next like request fail.
    server.close();

    likeButton(list, 1).performClick();
    // The model flips to liked at once, before the request has had any time to fail.
    assertTrue(product(list, 1).getDoesViewerLike());
    waitUntil(() -> "Could not like this product".equals(ShadowToast.getTextOfLatestToast()));
    // After the error toast, idling lets the rows rebind: both rows of the product and its model
    // go back to not liked.
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(likeButton(list, 1).isSelected());
    assertFalse(likeButton(list, 4).isSelected());
    assertFalse(product(list, 4).getDoesViewerLike());
  }

  /**
   * EXTRA_SCREEN names the fragment class LauncherActivity shows, and the page id and name go
   * under the extras keys the screen reads; setup() runs create through resume, and the controller
   * is kept for teardown.
   */
  private LauncherActivity launch(String pageId, String pageName) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class)
        .putExtra(LauncherActivity.EXTRA_SCREEN, PopularProductFragment.class.getName())
        .putExtra("com.facebook.katana.profile.id", pageId)
        .putExtra("profile_name", pageName);
    controller = Robolectric.buildActivity(LauncherActivity.class, intent).setup();
    return controller.get();
  }

  /**
   * ListView keeps views only for attached rows, so the adapter position is turned into a child
   * index by subtracting the first visible position; for a row that is scrolled off, getChildAt
   * returns null.
   */
  private static View likeButton(ListView list, int position) {
    return list.getChildAt(position - list.getFirstVisiblePosition())
        .findViewById(R.id.popular_product_like_button);
  }

  private static PopularProductFragmentsInterfaces$PageProduct product(ListView list, int position) {
    return (PopularProductFragmentsInterfaces$PageProduct) list.getAdapter().getItem(position);
  }

  /**
   * Asks the server directly for page 1001's list and reads the first popular edge, which is Flat
   * white in the rows above; get() blocks until the query completes.
   */
  private static boolean serverLikesFlatWhite() throws Exception {
    return GraphQLQueryExecutor.getInstance(null)
        .query(GraphQLRequest.of(FetchPopularProductListGraphQL.createQuery().setPageId("1001")))
        .get().getData().getPopularAtProducts().getEdges().get(0).getNode().getDoesViewerLike();
  }

  /**
   * Collects non-empty text depth-first in child order, skipping empty TextViews, so a product row
   * gives [name, like count].
   */
  private static List<String> texts(View view) {
    List<String> texts = new ArrayList<>();
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      texts.add(((TextView) view).getText().toString());
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
      }
    }
    return texts;
  }
}
