/*
 * Listens to face processing for the media items it was given. When face detection completes, it
 * dispatches an event, shows face boxes for the taggable items and may start media preprocessing.
 * When tag suggestions are ready, it applies them and refreshes the attachments, suggestions and
 * face boxes. The items list is used only to decide whether preprocessing starts.
 */
package com.facebook.composer.activity;

import com.facebook.composer.ComposerEvent;
import com.facebook.debug.log.BLog;
import com.facebook.facerec.manager.FaceBoxPrioritizer;
import com.facebook.facerec.model.FaceRecImageData;
import com.google.common.collect.ImmutableList;

import java.util.List;

class ComposerFragment$73 implements FaceBoxPrioritizer.FaceBoxPrioritizerListener {
    final List items;
    final ComposerFragment fragment;

    ComposerFragment$73(ComposerFragment composerFragment, List list) {
        this.fragment = composerFragment;
        this.items = list;
    }

    public final void onFaceDetectionComplete(FaceRecImageData faceRecImageData) {
        ComposerFragment.dispatchComposerEvent(this.fragment, ComposerEvent.ON_FACE_DETECTION_COMPLETE);
        this.fragment.statusView.showFaceBoxes(ImmutableList.copyOf(this.fragment.composerModel.composition.getTaggableItems()));
        // Preprocessing starts only when shouldStartPreprocessing accepts the items.
        if (ComposerFragment.shouldStartPreprocessing(this.items)) {
            BLog.debug(ComposerFragment.TAG, "Finish face detection, start preprocessing");
            // Page data is passed only when the target is a page; otherwise null is passed.
            this.fragment.mediaPreprocessor.startPreprocessing(this.fragment.composerModel.composition.getTaggedAttachments(), this.fragment.composerModel.composition.getSessionId(), this.fragment.composerModel.targetData.isPageTarget() ? this.fragment.composerModel.pageData : null);
        }
    }

    public final void onTagSuggestionsReady(FaceRecImageData faceRecImageData) {
        // Does nothing when no face boxes were found or tag suggestions are disabled.
        if (!faceRecImageData.getFaceBoxes().isEmpty() && this.fragment.tagSuggestionConfig.isEnabled()) {
            this.fragment.tagSuggestionHelper.applySuggestions(this.fragment.getContext().getApplicationContext(), faceRecImageData, this.fragment.composerModel.composition.getTaggableItems());
            // Runs after applySuggestions, so it copies the tagged attachments as they stand once
            // the suggestions have been applied.
            ComposerFragment.updateAttachments(this.fragment, ImmutableList.copyOf(this.fragment.composerModel.composition.getTaggedAttachments()));
            this.fragment.statusView.showTagSuggestions(ImmutableList.copyOf(this.fragment.composerModel.composition.getTaggableItems()));
            this.fragment.refreshTagSuggestions();
            // Suggestions are refreshed before face boxes, after both the attachments and the
            // status view are updated.
            this.fragment.refreshFaceBoxes();
        }
    }
}
