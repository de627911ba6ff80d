/*
 * Applies a story promotion chosen in the promotion view. It closes the promotion dialog, rebuilds
 * the composition with the budget, duration and currency, and puts it into a rebuilt model. It
 * then dispatches a dataset-change event so listeners see the new promotion.
 */
package com.facebook.composer.activity;

import com.facebook.composer.ComposerEvent;
import com.facebook.pages.promotion.ui.StoryPromotionView;

class ComposerFragment$81 implements StoryPromotionView.ComposerPromotionChangeListener {
    final ComposerFragment fragment;

    ComposerFragment$81(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public final void onPromotionChanged(int durationDays, long budgetCents, String currency) {
        this.fragment.promotionDialog.dismiss();
        // setPromotion takes the budget first and the duration second, the other way round from this callback.
        this.fragment.composerModel = this.fragment.composerModel.toBuilder().setComposition(this.fragment.composerModel.composition.toBuilder().setPromotion(budgetCents, durationDays, currency).build()).build();
        ComposerFragment.dispatchComposerEvent(this.fragment, ComposerEvent.ON_DATASET_CHANGE);
    }
}
