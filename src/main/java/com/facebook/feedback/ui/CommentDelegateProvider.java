/*
 * Makes a new comment delegate on each call from the given context and adapter, with no injected
 * parts.
 */
package com.facebook.feedback.ui;

import android.content.Context;

import com.facebook.inject.AbstractAssistedProvider;

/** Makes the comment delegate of an adapter. */
public class CommentDelegateProvider extends AbstractAssistedProvider<CommentDelegate> {
  public CommentDelegate get(Context context, CommentAdapter adapter) {
    return new CommentDelegate(context, adapter);
  }
}
