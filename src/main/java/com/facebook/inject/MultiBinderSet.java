/*
 * An insertion-ordered set, presized for the expected number of members.
 */
package com.facebook.inject;

import java.util.LinkedHashSet;

/** The members of a multibinding, in the order they were added. */
public class MultiBinderSet<T> extends LinkedHashSet<T> {
  public MultiBinderSet(int expectedSize) {
    super(expectedSize);
  }
}
