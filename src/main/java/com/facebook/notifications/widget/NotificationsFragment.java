/*
 * Drives a notifications list through the fragment lifecycle. onCreate takes the query executor
 * and tasks manager from the injector, and onCreateView asks the subclass for the
 * NotificationsView and keeps it. onActivityCreated then starts the first load with the loading
 * indicator. loadNotifications sends success to setNotifications and failure to showError, both on
 * the kept view, so it must not run before onCreateView. onDestroy cancels outstanding tasks.
 */
package com.facebook.notifications.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.query.GraphQlQueryString;
import com.facebook.inject.FbInjector;
import com.facebook.ui.futures.TasksManager;
import com.facebook.ufiservices.data.FeedbackLoader;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.FutureCallback;

/**
 * The notifications screen: loads the viewer's notifications from the GraphQL server (with the
 * loading indicator the first time) and shows them in the view that the subclass makes.
 */
public abstract class NotificationsFragment extends FbFragment {
  public static final String QUERY_NAME = "FetchNotificationsQuery";
  private static final String LOAD_TASK = "load_notifications";

  private GraphQLQueryExecutor queryExecutor;
  private TasksManager<String> tasksManager;
  private NotificationsView notificationsView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FbInjector injector = FbInjector.get(getContext());
    queryExecutor = GraphQLQueryExecutor.getInstance(injector);
    tasksManager = TasksManager.getInstance(injector);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Kept in a field because showLoading and both load callbacks write into it.
    notificationsView = createNotificationsView(getContext());
    return notificationsView;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Android calls this after onCreateView, so notificationsView is already set when the first
    // load starts.
    loadNotifications(true);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Delegates to a hook that subclasses override; the default does nothing.
    onResumeFragment();
  }

  /** Called each time the screen resumes. */
  public void onResumeFragment() {
  }

  @Override
  public void onDestroy() {
    tasksManager.cancelAll();
    super.onDestroy();
  }

  protected abstract NotificationsView createNotificationsView(Context context);

  /** Loads the notifications anew, replacing a load that is still running. */
  protected final void loadNotifications(boolean showLoadingIndicator) {
    if (showLoadingIndicator) {
      notificationsView.showLoading();
    }
    GraphQlQueryString<GraphQLStory[]> query = new GraphQlQueryString<>(QUERY_NAME, GraphQLStory[].class);
    // The query future passes through extractData and then FeedbackLoader.serviceFailures before
    // TasksManager runs it under LOAD_TASK.
    tasksManager.startTask(LOAD_TASK, FeedbackLoader.serviceFailures(GraphQLQueryExecutor.extractData(
        queryExecutor.query(GraphQLRequest.of(query)))), new FutureCallback<GraphQLStory[]>() {
          @Override
          public void onSuccess(GraphQLStory[] notifications) {
            // A null result becomes an empty list, because ImmutableList.copyOf would throw on
            // null; the screen then shows no rows.
            notificationsView.setNotifications(notifications == null
                ? ImmutableList.<GraphQLStory>of() : ImmutableList.copyOf(notifications));
          }

          @Override
          public void onFailure(Throwable throwable) {
            // The retry listener reruns the whole load and shows the loading indicator again.
            notificationsView.showError(getContext().getString(R.string.notifications_load_failed),
                () -> loadNotifications(true));
          }
        });
  }
}
