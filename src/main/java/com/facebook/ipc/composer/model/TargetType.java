/*
 * Four destination kinds; ComposerTargetData.isPageTarget tests for PAGE alone.
 */
package com.facebook.ipc.composer.model;

/** Where a post goes. */
public enum TargetType {
  USER,
  GROUP,
  PAGE,
  EVENT
}
