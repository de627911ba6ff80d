/*
 * Lays out one DHVerticalAttachmentView per attachment in a vertical list and passes each child's
 * reports on to an AttachmentsViewEventListener. The attachments list held here matches the
 * children by position, so an event that carries an attachment is turned into an index with
 * indexOf. bind rebuilds the children; update, refreshFaceBoxes, showTags and handleEvent only
 * walk the existing ones. setListeners should run before bind and before any click, because bind
 * hands each child the tags listener current at that time, and the click handlers call the
 * listener without a null check.
 */
package com.facebook.composer.ui;

import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.composer.ComposerEvent;
import com.facebook.composer.attachments.ComposerAttachment;
import com.facebook.composer.ui.titlebar.ComposerAttachmentViewUtility;
import com.facebook.composer.ui.underwood.DHVerticalAttachmentView;
import com.facebook.composer.ui.underwood.VerticalAttachmentView$EventListener;
import com.facebook.debug.log.BLog;
import com.facebook.ipc.media.MediaItem;
import com.facebook.photos.base.tagging.FaceBox;
import com.facebook.photos.creativeediting.CreativeEditingData;
import com.facebook.ui.futures.TasksManager;
import com.google.common.collect.ImmutableList;

/**
 * The post's photos and videos, one attachment view each, in order. A tap on one tags it, a long
 * click moves it to the front; removals and edits go to the listener.
 */
public class ComposerAttachmentsView extends LinearLayout
    implements VerticalAttachmentView$EventListener, ComposerEventHandler {
  /**
   * Passed to every child, so all children share one task manager; this class only hands it on.
   */
  private final TasksManager<Integer> tasksManager = new TasksManager<>();
  /**
   * One aspect-ratio helper shared by all children.
   */
  private final ComposerAttachmentViewUtility attachmentViewUtility = new ComposerAttachmentViewUtility();
  /**
   * Starts empty so that update and the index lookups work before the first bind; after bind, item
   * i belongs to child i.
   */
  private ImmutableList<ComposerAttachment> attachments = ImmutableList.of();
  private AttachmentsViewEventListener listener;
  private ComposerStatusView.TagsChangedListener tagsChangedListener;

  public ComposerAttachmentsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    // A tap on the container itself is reported to the listener, which must already be set.
    setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        listener.onAttachmentsViewClicked();
      }
    });
  }

  public void setListeners(AttachmentsViewEventListener listener,
      ComposerStatusView.TagsChangedListener tagsChangedListener) {
    this.listener = listener;
    this.tagsChangedListener = tagsChangedListener;
  }

  /** Shows the attachments, each in a new view whose id is its place, so its state is kept. */
  public void bind(ImmutableList<ComposerAttachment> attachments, String sessionId) {
    this.attachments = attachments;
    // Every bind drops the old children and builds new ones, even for attachments that did not
    // change.
    removeAllViews();
    for (int i = 0; i < attachments.size(); i++) {
      // This view is each child's event listener, so the child's callbacks arrive in the methods
      // below.
      DHVerticalAttachmentView view = new DHVerticalAttachmentView(getContext(), this,
          attachmentViewUtility, tasksManager, i, i, sessionId, true, true);
      // Ids start at 1: index 0 gets id 1, index 2 gets id 3.
      view.setId(i + 1);
      view.bindAttachment(attachments.get(i), tagsChangedListener, true, true);
      addView(view);
    }
  }

  /** Hands each view its attachment as updated, without showing it again. */
  public void update(ImmutableList<ComposerAttachment> attachments) {
    this.attachments = attachments;
    // Walks the children, not the list. A list shorter than the child count throws
    // IndexOutOfBoundsException, and extra items are ignored, so callers pass a list of the bound
    // size in the same order.
    for (int i = 0; i < getChildCount(); i++) {
      ((DHVerticalAttachmentView) getChildAt(i)).setComposerAttachment(attachments.get(i));
    }
  }

  public void refreshFaceBoxes() {
    for (int i = 0; i < getChildCount(); i++) {
      ((DHVerticalAttachmentView) getChildAt(i)).refreshFaceBoxes();
    }
  }

  /** Shows the post's tags on the photos' face boxes. */
  public void showTags() {
    for (int i = 0; i < getChildCount(); i++) {
      DHVerticalAttachmentView view = (DHVerticalAttachmentView) getChildAt(i);
      // The media item comes from the child's own attachment, not from this view's list.
      view.setMediaItem(view.getComposerAttachment().getMediaItem(), true);
    }
  }

  @Override
  public void handleEvent(ComposerEvent event) {
    // Sends the event to every child, in order.
    for (int i = 0; i < getChildCount(); i++) {
      ((DHVerticalAttachmentView) getChildAt(i)).handleEvent(event);
    }
  }

  @Override
  public void onAttachmentClicked(ComposerAttachment attachment) {
    // A plain tap tags the whole photo, so no face box is passed.
    listener.onFaceBoxClicked(attachment, null);
  }

  @Override
  public void onFaceBoxTagged(ComposerAttachment attachment, FaceBox box) {
    listener.onFaceBoxClicked(attachment, box);
  }

  @Override
  public void onAttachmentLongClicked(ComposerAttachment attachment) {
    // indexOf compares with equals against the list from the last bind or update.
    listener.onAttachmentMoved(attachments.indexOf(attachment), 0);
  }

  @Override
  public void onAttachmentRemoved(ComposerAttachment attachment) {
    listener.onAttachmentRemoved(attachment);
  }

  @Override
  public void onMediaItemUpdated(ComposerAttachment attachment, MediaItem newMediaItem,
      CreativeEditingData creativeEditingData, boolean committed) {
    // Builds a fresh attachment from the new media and editing data and keeps the old caption.
    ComposerAttachment updated = new ComposerAttachment.Builder().setMediaItem(newMediaItem)
        .setCreativeEditingData(creativeEditingData).setCaption(attachment.getCaption()).build();
    // This is a reference comparison: a different MediaItem object counts as a replacement even if
    // its content is equal, and committed is not passed on in that case.
    if (newMediaItem != attachment.getMediaItem()) {
      listener.onAttachmentReplaced(attachments.indexOf(attachment), updated);
    } else {
      listener.onAttachmentUpdated(attachments.indexOf(attachment), updated, committed);
    }
  }

  @Override
  public void onAttachmentCaptionChanged(ComposerAttachment attachment, String caption) {
    // A caption edit keeps the media and editing data and is always reported as uncommitted.
    listener.onAttachmentUpdated(attachments.indexOf(attachment), new ComposerAttachment.Builder()
        .setMediaItem(attachment.getMediaItem()).setCreativeEditingData(attachment.getCreativeEditingData())
        .setCaption(caption).build(), false);
  }

  /**
   * The child notifications below that need nothing from this view are left empty.
   */
  @Override
  public void onAttachmentsChanged() {
  }

  @Override
  public void onAttachmentPointSelected(ComposerAttachment attachment, Point point) {
  }

  @Override
  public void onImageLoadFailed(Uri uri) {
    // A failed image load is only logged; the attachment stays in the list.
    BLog.warn(ComposerAttachmentsView.class, "Cannot load %s", uri);
  }

  @Override
  public void onEditingChanged() {
  }

  @Override
  public void onFaceBoxCountChanged(int index, Integer count) {
  }
}
