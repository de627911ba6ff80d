/*
 * Runs when the lazy view is inflated and attaches a $61$1 click listener, so clicks are only
 * handled once the view actually exists.
 */
package com.facebook.composer.activity;

import android.view.View;

import com.facebook.widget.LazyView;

class ComposerFragment$61 implements LazyView.OnInflateRunner {
   final ComposerFragment fragment;

   ComposerFragment$61(ComposerFragment fragment) {
      this.fragment = fragment;
   }

   public final void onInflate(View view) {
      view.setOnClickListener(new ComposerFragment$61$1(this));
   }
}
