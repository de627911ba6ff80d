/*
 * A single value, recorded in a VideoDataSource next to its URI.
 */
package com.facebook.video.analytics;

/** Where a video's bytes come from. */
public enum VideoAnalytics$StreamSourceType {
    FROM_STREAM
}
