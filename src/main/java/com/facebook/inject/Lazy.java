/*
 * Deferred creation: nothing is built until get() is first called.
 */
package com.facebook.inject;

/** A value that is created on its first {@link #get()}. */
public interface Lazy<T> {
  T get();
}
