/*
 * Holds a context and the comment adapter it works on; both are fixed at construction.
 */
package com.facebook.feedback.ui;

import android.content.Context;

/** Acts on the comments of an adapter, in a context. */
public class CommentDelegate {
  private final Context context;
  private final CommentAdapter adapter;

  public CommentDelegate(Context context, CommentAdapter adapter) {
    this.context = context;
    this.adapter = adapter;
  }
}
