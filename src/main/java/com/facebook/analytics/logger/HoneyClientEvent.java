/*
 * Collects an event's name and parameters through chained addParameter calls. toString, which the
 * logger prints, writes the name and then the map, so an event made without a name begins with
 * "null".
 */
package com.facebook.analytics.logger;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

/** An analytics event: its name, its parameters and the view it was tracked on, if any. */
public class HoneyClientEvent {
  @Nullable private final String eventName;
  /**
   * Insertion-ordered, so parameters print in the order they were first added; adding a name again
   * keeps its first position but takes the new value.
   */
  private final Map<String, Object> parameters = new LinkedHashMap<>();
  @Nullable private View trackingNode;

  public HoneyClientEvent() {
    this(null);
  }

  public HoneyClientEvent(@Nullable String eventName) {
    this.eventName = eventName;
  }

  /** Adds a parameter; a null value is left out. */
  public HoneyClientEvent addParameter(String name, @Nullable Object value) {
    if (value != null) {
      parameters.put(name, value);
    }
    return this;
  }

  @Nullable
  public View getTrackingNode() {
    return trackingNode;
  }

  public void setTrackingNode(@Nullable View trackingNode) {
    this.trackingNode = trackingNode;
  }

  @Override
  public String toString() {
    return eventName + " " + parameters;
  }
}
