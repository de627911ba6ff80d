/*
 * Holds an album's id and title read from JSON; other JSON fields are ignored rather than failing
 * the parse.
 */
package com.facebook.graphql.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/** A photo album: its id and title. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GraphQLAlbum {
  @JsonProperty("id") private String id;
  @JsonProperty("title") private String title;

  public String getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }
}
