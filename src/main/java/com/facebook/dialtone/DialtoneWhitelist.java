/*
 * Tests caller names against a fixed immutable set; while that set is empty, every name returns
 * false.
 */
package com.facebook.dialtone;

import com.google.common.collect.ImmutableSet;

/** The callers whose images load in full while the data-saving mode is on. */
public class DialtoneWhitelist {
  /** No caller is whitelisted by name; local images are whitelisted by their URI. */
  private static final ImmutableSet<String> WHITELISTED_CALLERS = ImmutableSet.of();

  public static boolean isWhitelisted(String callerName) {
    // An exact, case-sensitive match on the whole name.
    return WHITELISTED_CALLERS.contains(callerName);
  }
}
