/*
 * Three publishing modes, each with a fixed content-type string that getContentType returns.
 */
package com.facebook.composer.publish.common;

/** When a post goes out: now, at a scheduled time, or kept as a draft. */
public enum PublishMode {
  /**
   * PublishModeSelector reads its label array by ordinal, so this order must match that array.
   */
  NORMAL("published"),
  SCHEDULE_POST("scheduled"),
  SAVE_DRAFT("draft");

  private final String contentType;

  PublishMode(String contentType) {
    this.contentType = contentType;
  }

  /** The content type the analytics log gives posts of this mode. */
  public String getContentType() {
    return contentType;
  }
}
