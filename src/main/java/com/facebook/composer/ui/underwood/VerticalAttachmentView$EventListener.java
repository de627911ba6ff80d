package com.facebook.composer.ui.underwood;

import android.graphics.Point;
import android.net.Uri;

import com.facebook.composer.attachments.ComposerAttachment;
import com.facebook.ipc.media.MediaItem;
import com.facebook.photos.base.tagging.FaceBox;
import com.facebook.photos.creativeediting.CreativeEditingData;

/**
 * Callbacks a VerticalAttachmentView raises about one composer attachment. Each method except
 * onAttachmentsChanged names the attachment it concerns.
 */
public interface VerticalAttachmentView$EventListener {

  public void onAttachmentsChanged();

  public void onAttachmentClicked(ComposerAttachment attachment);

  public void onAttachmentPointSelected(ComposerAttachment attachment, Point point);

  /**
   * The sticker reset dialog calls this with stickersCleared set to true.
   */
  public void onMediaItemUpdated(
      ComposerAttachment attachment,
      MediaItem newMediaItem,
      CreativeEditingData creativeEditingData,
      boolean stickersCleared);

  public void onFaceBoxTagged(ComposerAttachment attachment, FaceBox box);

  public void onAttachmentCaptionChanged(ComposerAttachment attachment, String caption);

  public void onAttachmentRemoved(ComposerAttachment attachment);

  public void onAttachmentLongClicked(ComposerAttachment attachment);

  public void onImageLoadFailed(Uri uri);

  /** The photo's auto-enhance was switched or its preview changed, before edits are reported. */
  public void onEditingChanged();

  /** The number of tagged face boxes of the attachment at the index changed to the count. */
  public void onFaceBoxCountChanged(int index, Integer count);
}
