/*
 * Turns one named flag of the gatekeeper store into YES, NO or UNSET, reading it afresh on each
 * call; it also serves as an injectable provider of that state.
 */
package com.facebook.gk;

import com.facebook.common.util.TriState;

import javax.inject.Provider;

/** One gatekeeper of the store, read afresh on every call: YES, NO or UNSET. */
public class Gatekeeper implements Provider<TriState> {
  private final GatekeeperUtil store;
  private final String name;

  public Gatekeeper(GatekeeperUtil store, String name) {
    this.store = store;
    this.name = name;
  }

  public TriState getState() {
    boolean value = store.getBoolean(name, false);
    // A stored value reads the same under both defaults, while a missing key reads false and then
    // true, so it gives UNSET.
    return value == store.getBoolean(name, true) ? (value ? TriState.YES : TriState.NO) : TriState.UNSET;
  }

  @Override
  public TriState get() {
    return getState();
  }

  /** On unless turned off. */
  public boolean isEnabled() {
    // UNSET counts as on here.
    return getState() != TriState.NO;
  }
}
