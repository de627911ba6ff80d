/*
 * Dialog click handler that passes any button click to the fragment's onDialogConfirmed, whatever
 * the button index. It does not call dismiss on the dialog itself.
 */
package com.facebook.composer.activity;

import android.content.DialogInterface;

class ComposerFragment$80 implements DialogInterface.OnClickListener {
    final ComposerFragment fragment;

    ComposerFragment$80(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.fragment.onDialogConfirmed();
    }
}
