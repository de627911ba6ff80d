package com.facebook.places.checkin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.facebook.R;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.ipc.katana.model.FacebookPlace;

import graphqlserver.GraphQLStandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class SelectAtTagActivityTest {
  @Test
  public void listsThePlacesForWhatIsTypedAndReturnsTheChosenOne() throws Exception {
    try (GraphQLStandInServer server =
        new GraphQLStandInServer(Paths.get("stubs/data/places.json"), 0)) {
      System.setProperty(GraphQLQueryExecutor.ENDPOINT_SETTING, server.getEndpoint());
      SelectAtTagActivity activity =
          Robolectric.buildActivity(SelectAtTagActivity.class).setup().get();
      ListView list = (ListView) activity.findViewById(R.id.place_list);

      ((EditText) activity.findViewById(R.id.place_search_text)).setText("coffee");
      // Search results arrive through the main looper, so the looper is idled until the list holds
      // the two matches or ten seconds pass. On timeout the loop just ends and the assertion below
      // fails.
      long deadline = System.currentTimeMillis() + 10_000;
      while (list.getCount() != 2 && System.currentTimeMillis() < deadline) {
        ShadowLooper.idleMainLooper();
      }
      assertEquals("Harbor Coffee Roasters", list.getItemAtPosition(1));
      // Position 1 is the row checked just above, so the result must describe that same place.
      list.performItemClick(null, 1, 1);

      assertTrue(activity.isFinishing());
      assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
      FacebookPlace place = shadowOf(activity).getResultIntent()
          .getParcelableExtra(SelectAtTagActivity.EXTRA_PLACE);
      assertEquals(3002, place.mPageId);
      assertEquals("Harbor Coffee Roasters", place.mName);
      assertEquals(37.808, place.mLatitude, 0);
    }
  }
}
