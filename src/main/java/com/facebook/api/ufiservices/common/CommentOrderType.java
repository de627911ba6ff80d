/*
 * An enum with a single value, so DEFAULT_ORDER is the only order that can be chosen.
 */
package com.facebook.api.ufiservices.common;

/** The order comments show in; by default, the server's. */
public enum CommentOrderType {
  DEFAULT_ORDER
}
