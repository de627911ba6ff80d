package com.facebook.composer.activity;

import com.facebook.composer.ComposerEvent;
import com.facebook.pages.promotion.ui.StoryPromotionView;

/**
 * Closes the promotion dialog, then rebuilds the model.
 */
class ComposerFragment$81 implements StoryPromotionView.ComposerPromotionChangeListener {
    final ComposerFragment fragment;

    ComposerFragment$81(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public final void onPromotionChanged(int i, long j, String str) {
        this.fragment.promotionDialog.dismiss();
        // setPromotion takes (j, i, str), swapping the callback's first two arguments.
        this.fragment.composerModel = this.fragment.composerModel.toBuilder().setComposition(this.fragment.composerModel.composition.toBuilder().setPromotion(j, i, str).build()).build();
        ComposerFragment.dispatchComposerEvent(this.fragment, ComposerEvent.ON_DATASET_CHANGE);
    }
}
