/*
 * Immutable record of a post's destination: an id, its kind and a flag, all fixed at construction
 * and never changed.
 */
package com.facebook.ipc.composer.intent;

import com.facebook.ipc.composer.model.TargetType;

/** Where a post goes: a user's timeline, a group, a page or an event, by id. */
public class ComposerTargetData {
  public final long targetId;
  public final TargetType targetType;
  public final boolean actsAsTarget;

  public ComposerTargetData(long targetId, TargetType targetType, boolean actsAsTarget) {
    this.targetId = targetId;
    this.targetType = targetType;
    this.actsAsTarget = actsAsTarget;
  }

  /**
   * True only for PAGE; a null targetType gives false rather than throwing, because == compares
   * references.
   */
  public boolean isPageTarget() {
    return targetType == TargetType.PAGE;
  }
}
