/*
 * Builds the notifications screen from the notifications_view layout and finds its indicator and
 * list by id. An ArrayAdapter fills each notification_row with its story's title text. A tap on a
 * row hands that row's story to the launcher given at construction. NotificationsFragment moves
 * the screen between its loading, error and loaded states through showLoading, showError and
 * setNotifications.
 */
package com.facebook.notifications.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.notifications.util.NotificationStoryLauncher;
import com.facebook.widget.listview.BetterListView;
import com.facebook.widget.loadingindicator.LoadingIndicatorView;

import java.util.List;

/**
 * The list of notifications, each by its story's title, under a loading indicator; a tap opens the
 * notification's story through the launcher.
 */
public class NotificationsView extends LinearLayout {
  private final LoadingIndicatorView loadingIndicator;
  private final ArrayAdapter<GraphQLStory> adapter;

  public NotificationsView(Context context, final NotificationStoryLauncher storyLauncher) {
    super(context);
    setOrientation(VERTICAL);
    LayoutInflater.from(context).inflate(R.layout.notifications_view, this);
    loadingIndicator = (LoadingIndicatorView) findViewById(R.id.notifications_loading_indicator);
    adapter = new ArrayAdapter<GraphQLStory>(context, R.layout.notification_row) {
      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        // ArrayAdapter inflates or reuses notification_row here, and the cast needs that layout's
        // root to be a TextView.
        TextView row = (TextView) super.getView(position, convertView, parent);
        GraphQLTextWithEntities title = getItem(position).getTitle();
        // A story without a title gets a row with no text.
        row.setText(title == null ? null : title.getText());
        return row;
      }
    };
    BetterListView list = (BetterListView) findViewById(R.id.notifications_list);
    list.setAdapter(adapter);
    // The launcher's boolean result is ignored.
    list.setOnItemClickListener((parent, view, position, id) ->
        storyLauncher.launchStory(getContext(), adapter.getItem(position)));
  }

  public void showLoading() {
    loadingIndicator.showLoading();
  }

  public void showError(CharSequence message, LoadingIndicatorView.RetryClickedListener listener) {
    loadingIndicator.showError(message, listener);
  }

  public void setNotifications(List<GraphQLStory> notifications) {
    loadingIndicator.showLoaded();
    // Clearing first makes a reload replace the rows instead of appending to them; an empty list
    // leaves no rows.
    adapter.clear();
    adapter.addAll(notifications);
  }
}
