/*
 * Gives a section's title; T is not used by the method.
 */
package com.facebook.widget.listview;

/** A section of a {@link SectionedListAdapter}'s list, holding items of type T. */
public interface SectionedListSection<T> {
  String getTitle();
}
