/*
 * Turns attachment view events into changes to the fragment's attachments. Move, remove and update
 * each copy the ordered attachment list, change the copy, and hand an immutable copy to the
 * fragment, so the composition's own list is never edited in place. Face box clicks open the
 * friend tagger. Photo load and enhance notices become composer events, and taps on the view go to
 * the fragment.
 */
package com.facebook.composer.activity;

import com.facebook.composer.ComposerEvent;
import com.facebook.composer.analytics.ComposerAnalyticsLogger;
import com.facebook.composer.attachments.ComposerAttachment;
import com.facebook.composer.ui.AttachmentsViewEventListener;
import com.facebook.ipc.media.MediaItem;
import com.facebook.photos.base.tagging.FaceBox;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

class ComposerFragment$82 implements AttachmentsViewEventListener {
    final ComposerFragment fragment;

    ComposerFragment$82(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public final void onFaceBoxClicked(ComposerAttachment composerAttachment, @Nullable FaceBox faceBox) {
        // faceBox may be null; it is passed on as is.
        ComposerFragment.openFriendTagger(this.fragment, composerAttachment, faceBox);
    }

    /**
     * Remove then insert: for [A,B,C] with from=0 and to=2, the list becomes [B,C,A]. from must be below
     * size and to at most size-1, or the list throws IndexOutOfBoundsException.
     */
    public final void onAttachmentMoved(int from, int to) {
        List list = Lists.newArrayList(this.fragment.composerModel.composition.getOrderedAttachments());
        list.add(to, list.remove(from));
        ComposerFragment.setAttachments(this.fragment, ImmutableList.copyOf(list));
    }

    public final void onAttachmentRemoved(ComposerAttachment composerAttachment) {
        MediaItem mediaItem = composerAttachment.getMediaItem();
        // Logs only for photos and videos. Other media types, and attachments without a media
        // item, skip logging but still go through removal.
        if (mediaItem != null) {
            switch (mediaItem.getType()) {
                case PHOTO:
                    this.fragment.analyticsLogger.logEvent(ComposerAnalyticsLogger.Events.COMPOSER_REMOVE_PHOTO, this.fragment.composerModel.composition.getSessionId());
                    break;
                case VIDEO:
                    this.fragment.analyticsLogger.logEvent(ComposerAnalyticsLogger.Events.COMPOSER_REMOVE_VIDEO, this.fragment.composerModel.composition.getSessionId());
                    break;
                default:
                    break;
            }
        }
        List list = Lists.newArrayList(this.fragment.composerModel.composition.getOrderedAttachments());
        // Starts as the given object. The loop swaps in the first list entry whose media item id
        // compares == to the removed item's id, so a matching entry is removed even when it is a
        // different object.
        ComposerAttachment attachmentToRemove = composerAttachment;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ComposerAttachment candidate = (ComposerAttachment) it.next();
            // With no media item on the removed attachment, no candidate matches and the given
            // object is used.
            if (mediaItem != null && candidate.getMediaItem() != null && candidate.getMediaItem().getId() == mediaItem.getId()) {
                attachmentToRemove = candidate;
                break;
            }
        }
        // List.remove(Object) uses equals and removes only the first match. If nothing matches,
        // the list is unchanged but is still set.
        list.remove(attachmentToRemove);
        ComposerFragment.setAttachments(this.fragment, ImmutableList.copyOf(list));
    }

    public final void onAttachmentUpdated(int index, ComposerAttachment composerAttachment, boolean committed) {
        List list = Lists.newArrayList(this.fragment.composerModel.composition.getOrderedAttachments());
        // index must be an existing index.
        list.set(index, composerAttachment);
        // committed is passed through unchanged along with the new list.
        ComposerFragment.setOrUpdateAttachments(this.fragment, ImmutableList.copyOf(list), committed);
    }

    public final void onFirstPhotoLoaded() {
        ComposerFragment.dispatchComposerEvent(this.fragment, ComposerEvent.ON_FIRST_PHOTO_BITMAP_LOADED);
    }

    public final void onPhotoAutoEnhanced() {
        ComposerFragment.dispatchComposerEvent(this.fragment, ComposerEvent.ON_PHOTO_AUTO_ENHANCED);
    }

    public final void onAttachmentReplaced(int index, ComposerAttachment composerAttachment) {
        // A replace is an update at the same index with committed set to true.
        onAttachmentUpdated(index, composerAttachment, true);
    }

    public final void onAttachmentsViewClicked() {
        this.fragment.onAttachmentsViewTapped();
    }
}
