/*
 * Stores a new rating in the composition and refreshes the post button. If the status text is
 * still empty, it then focuses the text field and shows the soft keyboard; if text already exists,
 * focus is left alone.
 */
package com.facebook.composer.activity;

import com.facebook.common.util.StringUtil;
import com.facebook.composer.ui.ComposerRatingViewLike;

class ComposerFragment$70 implements ComposerRatingViewLike.RatingListener {
    final ComposerFragment fragment;

    ComposerFragment$70(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public final void onRatingChanged(int rating) {
        this.fragment.composerModel.composition.setRating(rating);
        this.fragment.updatePostButton();
        if (StringUtil.isEmpty(this.fragment.composerModel.composition.getStatusText())) {
            this.fragment.statusView.requestTextFocus();
            this.fragment.statusView.showSoftKeyboard();
        }
    }
}
