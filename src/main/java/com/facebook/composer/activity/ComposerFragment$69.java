/*
 * Connects the status view's tag callbacks to the fragment's current composition, reading
 * composerModel at call time, so a model replaced elsewhere is seen on the next tag read or tag
 * change.
 */
package com.facebook.composer.activity;

import com.facebook.composer.ComposerEvent;
import com.facebook.composer.ui.ComposerStatusView;
import com.facebook.photos.base.tagging.Tag;
import java.util.List;

/**
 * Passes the tagged attachments to updateAttachments first, then fires ON_DATASET_CHANGE, so listeners
 * see the updated tags.
 */
class ComposerFragment$69 implements ComposerStatusView.TagsChangedListener {
    final ComposerFragment fragment;

    ComposerFragment$69(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public final void onTagsChanged() {
        ComposerFragment.updateAttachments(this.fragment, this.fragment.composerModel.composition.getTaggedAttachments());
        ComposerFragment.dispatchComposerEvent(this.fragment, ComposerEvent.ON_DATASET_CHANGE);
    }

    public final List<Tag> getTags() {
        // Returns the composition's own tag list, not a snapshot.
        return this.fragment.composerModel.composition.getTags();
    }
}
