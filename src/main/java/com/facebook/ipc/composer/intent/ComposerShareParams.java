/*
 * Holds the single link a shared post carries; the field is final, nullable and set only by the
 * constructor.
 */
package com.facebook.ipc.composer.intent;

import javax.annotation.Nullable;

/** What a post shares: a link. */
public class ComposerShareParams {
  @Nullable public final String linkForShare;

  public ComposerShareParams(@Nullable String linkForShare) {
    this.linkForShare = linkForShare;
  }
}
