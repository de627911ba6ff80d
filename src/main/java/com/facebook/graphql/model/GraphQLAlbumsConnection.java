/*
 * Wraps the nodes list of an albums answer; a missing nodes field leaves getNodes returning null.
 */
package com.facebook.graphql.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/** A list of albums, as a query answers it. */
public class GraphQLAlbumsConnection {
  @JsonProperty("nodes") private List<GraphQLAlbum> nodes;

  public List<GraphQLAlbum> getNodes() {
    return nodes;
  }
}
