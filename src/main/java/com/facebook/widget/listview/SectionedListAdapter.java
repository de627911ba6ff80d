/*
 * Flattens sections into list rows, with each section taking one header row followed by its item
 * rows, and answers every BaseAdapter query by walking the sections to find the section and item a
 * position falls in. Headers are never enabled, while items follow isItemSelectable. Counts come
 * from the subclass on every call, so each lookup is linear in the number of sections.
 */
package com.facebook.widget.listview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * A list of sections: each section's header row, then one row per item. Subclasses give the
 * sections, items and views; this maps list positions onto them.
 */
public abstract class SectionedListAdapter extends BaseAdapter {
  protected abstract int getSectionCount();

  protected abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

  protected abstract int getSectionHeaderViewType(int section);

  protected abstract Object getSection(int section);

  protected abstract int getItemCount(int section);

  protected abstract Object getChild(int section, int position);

  /** isFirst tells the section's first item. */
  protected abstract View getItemView(
      int section, int position, boolean isFirst, View convertView, ViewGroup parent);

  protected abstract boolean isItemSelectable(int section, int position);

  protected abstract int getItemViewType(int section, int position);

  @Override
  public int getCount() {
    int count = 0;
    for (int section = 0; section < getSectionCount(); section++) {
      // Each section adds a header row, so sections of 2, 0 and 4 items give (1+2)+(1+0)+(1+4) = 9
      // rows.
      count += 1 + getItemCount(section);
    }
    return count;
  }

  /** The section of a list position, and the item in it (-1 for the section's header). */
  private int[] locate(int position) {
    // Subtracts each section's row count until the position falls inside one; with sections of 2
    // and 4 items, position 4 skips section 0's 3 rows, leaving 1, which is item 0 of section 1.
    for (int section = 0; section < getSectionCount(); section++) {
      int rows = 1 + getItemCount(section);
      if (position < rows) {
        return new int[] {section, position - 1};
      }
      position -= rows;
    }
    // A position at or past getCount ends here; the message shows the position left after the
    // subtractions, not the one asked for.
    throw new IndexOutOfBoundsException("No row " + position);
  }

  @Override
  public Object getItem(int position) {
    int[] at = locate(position);
    // A negative item index marks the header row, which yields the section object itself.
    return at[1] < 0 ? getSection(at[0]) : getChild(at[0], at[1]);
  }

  @Override
  public long getItemId(int position) {
    // Ids are just positions, so they change whenever rows before them are added or removed.
    return position;
  }

  @Override
  public int getItemViewType(int position) {
    int[] at = locate(position);
    return at[1] < 0 ? getSectionHeaderViewType(at[0]) : getItemViewType(at[0], at[1]);
  }

  @Override
  public boolean areAllItemsEnabled() {
    // Header rows are disabled, so the list is told that not every row is enabled.
    return false;
  }

  @Override
  public boolean isEnabled(int position) {
    int[] at = locate(position);
    return at[1] >= 0 && isItemSelectable(at[0], at[1]);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    int[] at = locate(position);
    return at[1] < 0
        ? getSectionHeaderView(at[0], convertView, parent)
        : getItemView(at[0], at[1], at[1] == 0, convertView, parent);
  }
}
