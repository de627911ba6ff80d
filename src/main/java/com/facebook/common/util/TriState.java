/*
 * A three-valued setting that tells unset apart from off.
 */
package com.facebook.common.util;

/** A gatekeeper's value: on, off or not set. */
public enum TriState {
  YES,
  NO,
  UNSET
}
