/*
 * A per-thread scope byte, with a save-and-restore protocol. Callers keep the value returned by
 * applyScope and later hand it to restore.
 */
package com.facebook.inject;

/** The scope that the current thread provides in, saved and restored around each creation. */
public class ScopeSet {
  public static final byte DEFAULT_SCOPE = 0;

  private static final ScopeSet INSTANCE = new ScopeSet();

  /**
   * Each thread starts in DEFAULT_SCOPE, independently of other threads.
   */
  private final ThreadLocal<Byte> currentScope = ThreadLocal.withInitial(() -> DEFAULT_SCOPE);

  public static ScopeSet getInstance() {
    return INSTANCE;
  }

  /** Enters the default scope; returns the scope to restore. */
  public byte applyDefaultScope() {
    return applyScope(DEFAULT_SCOPE);
  }

  /** Enters the given scope; returns the scope to restore. */
  public byte applyScope(byte scope) {
    // For example, a thread in scope 0 that applies scope 3 gets 0 back, and restore(0) returns it
    // to where it was.
    byte previous = currentScope.get();
    currentScope.set(scope);
    return previous;
  }

  public void restore(byte scope) {
    currentScope.set(scope);
  }
}
