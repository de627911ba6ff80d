/*
 * Labels a request with the class that made it and either a feature name or an analytics tag. Both
 * public constructors feed the private one, which fills in whichever part the caller left out.
 */
package com.facebook.common.callercontext;

import com.facebook.analytics.tagging.AnalyticsTag;

/**
 * Which feature of the app made a request: the calling class, and the feature's name or its
 * analytics tag.
 */
public class CallerContext {
  private static final String UNKNOWN = "unknown";

  private final Class<?> callingClass;
  private final String featureName;
  private final AnalyticsTag analyticsTag;

  public CallerContext(Class<?> callingClass, String featureName) {
    // A named feature has no tag, so MODULE_UNKNOWN is used for it.
    this(callingClass, featureName, AnalyticsTag.MODULE_UNKNOWN);
  }

  public CallerContext(Class<?> callingClass, AnalyticsTag analyticsTag) {
    // A tagged caller has no name, so "unknown" fills featureName and shows up in toString.
    this(callingClass, UNKNOWN, analyticsTag);
  }

  private CallerContext(Class<?> callingClass, String featureName, AnalyticsTag analyticsTag) {
    this.callingClass = callingClass;
    this.featureName = featureName;
    this.analyticsTag = analyticsTag;
  }

  /** The feature's name; "unknown" when the caller gave its analytics tag instead. */
  public String getFeatureName() {
    return featureName;
  }

  public AnalyticsTag getAnalyticsTag() {
    return analyticsTag;
  }

  @Override
  public String toString() {
    // A class FeedLoader with feature "feed" prints "FeedLoader:feed"; a tagged context prints
    // "FeedLoader:unknown", because the tag is never printed.
    return callingClass.getSimpleName() + ":" + featureName;
  }
}
