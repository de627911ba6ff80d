/*
 * Supplies the publish mode selector with the current publish mode. The mode is read from the
 * fragment's composition on every call, so it follows changes made after the selector was set up.
 */
package com.facebook.composer.activity;

import com.facebook.composer.publish.common.PublishMode;
import com.facebook.composer.ui.PublishModeSelector;

class ComposerFragment$67 implements PublishModeSelector.DataProvider {
    final ComposerFragment fragment;

    ComposerFragment$67(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public final PublishMode getPublishMode() {
        return this.fragment.composerModel.composition.getPublishMode();
    }
}
