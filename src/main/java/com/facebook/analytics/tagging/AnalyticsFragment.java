/*
 * Lets a fragment say which AnalyticsTag module it belongs to.
 */
package com.facebook.analytics.tagging;

/** A fragment that names the analytics module it belongs to. */
public interface AnalyticsFragment {
  AnalyticsTag getAnalyticsTag();
}
