/*
 * Extends ListView with checks for whether the list is scrolled to its top or bottom edge, a way
 * to defer work by posting it, and a cleanup that drops the adapter.
 */
package com.facebook.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The app's list view. */
public class BetterListView extends ListView {
  public BetterListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Runs the action once the list has laid out what it shows now. */
  public void runAfterLayout(Runnable action) {
    post(action);
  }

  public boolean isAtTop() {
    // An empty list counts as at the top; otherwise the first row must show item 0 and its top
    // must not sit above the top padding.
    return getChildCount() == 0
        || (getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= getPaddingTop());
  }

  public boolean isAtBottom() {
    // Likewise, the last visible row must be the last item and its bottom must lie within the
    // bottom padding.
    return getChildCount() == 0
        || (getLastVisiblePosition() == getCount() - 1
            && getChildAt(getChildCount() - 1).getBottom() <= getHeight() - getPaddingBottom());
  }

  /** Lets go of the adapter, as the list's screen goes away. */
  public void cleanup() {
    setAdapter(null);
  }
}
