/*
 * Click handler that only dismisses the dialog. It leaves composer state untouched and ignores
 * which button was clicked.
 */
package com.facebook.composer.activity;

import android.content.DialogInterface;

class ComposerFragment$78 implements DialogInterface.OnClickListener {
    final ComposerFragment fragment;

    ComposerFragment$78(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
