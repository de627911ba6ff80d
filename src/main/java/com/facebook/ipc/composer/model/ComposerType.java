/*
 * Four kinds of composing; the order of the constants fixes their ordinal values.
 */
package com.facebook.ipc.composer.model;

/** What the composer composes. */
public enum ComposerType {
  STATUS,
  SHARE,
  SELL,
  EDIT
}
