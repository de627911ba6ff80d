/*
 * Runs the friends query on open and fills a plain list with the returned names. A tap sets the
 * tapped friend as the result and finishes the activity.
 */
package com.facebook.composer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.debug.log.BLog;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.query.GraphQlQueryString;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

/**
 * The friend tagger: lists the viewer's friends from the GraphQL server and returns the chosen one
 * as a GraphQLActor in the extra "extra_friend".
 */
public class FriendTaggerActivity extends Activity {
  public static final String EXTRA_FRIEND = "extra_friend";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final ListView list = new ListView(this);
    // The list is shown empty until the query returns.
    setContentView(list);
    // The callback runs on the UI-thread executor, so the list and adapter may be touched directly
    // inside it.
    Futures.addCallback(GraphQLQueryExecutor.extractData(GraphQLQueryExecutor.getInstance(null).query(
        GraphQLRequest.of(new GraphQlQueryString<>("FetchFriendsQuery", GraphQLActor[].class)))),
        new FutureCallback<GraphQLActor[]>() {
          @Override
          public void onSuccess(final GraphQLActor[] friends) {
            ArrayAdapter<String> names =
                new ArrayAdapter<>(FriendTaggerActivity.this, android.R.layout.simple_list_item_1);
            // Names are added in array order, so a row's position indexes the same friend in the
            // friends array; three friends give rows 0 to 2 for friends[0] to friends[2].
            for (GraphQLActor friend : friends) {
              names.add(friend.getName());
            }
            list.setAdapter(names);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
              @Override
              public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_FRIEND, friends[position]));
                finish();
              }
            });
          }

          @Override
          public void onFailure(Throwable t) {
            // On failure only a warning is logged: the list stays empty and the activity stays
            // open with no result set.
            BLog.warn(FriendTaggerActivity.class, "Friends failed: %s", t);
          }
        }, FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(null));
  }
}
