/*
 * Forwards each edited text to the text change controller as a plain String after every change;
 * unlike $62 it does not update the composition.
 */
package com.facebook.composer.activity;

import android.text.Editable;

import com.facebook.widget.text.watcher.BaseTextWatcher;

class ComposerFragment$63 extends BaseTextWatcher {
   final ComposerFragment fragment;

   ComposerFragment$63(ComposerFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void afterTextChanged(Editable editable) {
      this.fragment.textChangeController.onTextChanged(editable.toString());
   }
}
