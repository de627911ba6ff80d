/*
 * Notifications screen that reuses the generic notifications fragment, swapping in a
 * GroupsNotificationsView, reloading notifications on each resume, and tagging itself for
 * analytics under the groups-notifications module.
 */
package com.facebook.groups.treehouse.notifications;

import android.content.Context;

import com.facebook.analytics.tagging.AnalyticsFragment;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.notifications.widget.NotificationsFragment;
import com.facebook.notifications.widget.NotificationsView;

public class GroupsNotificationsFragment extends NotificationsFragment implements AnalyticsFragment {
    @Override
    public final void onResumeFragment() {
        super.onResumeFragment();
        // Runs after the parent's resume handling, so the list reloads on every resume, not only
        // the first.
        loadNotifications(false);
    }

    @Override
    protected final NotificationsView createNotificationsView(Context context) {
        return new GroupsNotificationsView(context);
    }

    @Override
    public final AnalyticsTag getAnalyticsTag() {
        return AnalyticsTag.MODULE_GROUPS_NOTIFICATIONS;
    }
}
