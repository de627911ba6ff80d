/*
 * Ties the notifications list to the groups app's story launcher, looked up through the injector
 * reached from the view's context, so that context must carry one.
 */
package com.facebook.groups.treehouse.notifications;

import android.content.Context;

import com.facebook.inject.FbInjector;
import com.facebook.notifications.widget.NotificationsView;

/** The groups app's notifications: a tap opens what GroupsNotificationsStoryLauncher decides. */
public class GroupsNotificationsView extends NotificationsView {
  public GroupsNotificationsView(Context context) {
    super(context, GroupsNotificationsStoryLauncher.getInstance(FbInjector.get(context)));
  }
}
