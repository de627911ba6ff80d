/*
 * Static helpers that read and set the view stored on a HoneyClientEvent. An event has a tracking
 * node exactly when that view is non-null.
 */
package com.facebook.analytics.view.tracking;

import android.view.View;

import com.facebook.analytics.logger.HoneyClientEvent;

/** Ties an analytics event to the view that it was tracked on. */
public class TrackingNodes {
  public static boolean hasTrackingNode(HoneyClientEvent event) {
    return event.getTrackingNode() != null;
  }

  public static void setTrackingNode(HoneyClientEvent event, View view) {
    event.setTrackingNode(view);
  }
}
