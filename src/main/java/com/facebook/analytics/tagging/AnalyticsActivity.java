/*
 * Lets an activity say which AnalyticsTag module it belongs to.
 */
package com.facebook.analytics.tagging;

/** An activity that names the analytics module it belongs to. */
public interface AnalyticsActivity {
  AnalyticsTag getAnalyticsTag();
}
