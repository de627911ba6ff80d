/*
 * Immutable pair of a label and a page id, either of which may be null.
 * GeoRegion_ImplicitLocationSerializer writes it to JSON, as the annotation names.
 */
package com.facebook.location;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import javax.annotation.Nullable;

/** The place a post is implicitly located at: a label and the page it names. */
@JsonSerialize(using = GeoRegion_ImplicitLocationSerializer.class)
public class GeoRegion$ImplicitLocation {
  @Nullable public final String label;
  @Nullable public final String pageId;

  public GeoRegion$ImplicitLocation(@Nullable String label, @Nullable String pageId) {
    this.label = label;
    this.pageId = pageId;
  }
}
