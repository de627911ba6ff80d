/*
 * Reads the "text" key of an action's JSON; ignoreUnknown lets the object's other keys pass
 * instead of failing the read.
 */
package com.facebook.platform.opengraph.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/** The sentence an Open Graph action shows as ("Ann is reading A Book on Reader"). */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OpenGraphActionRobotext {
  @JsonProperty("text") String text;

  public String getText() {
    return text;
  }
}
