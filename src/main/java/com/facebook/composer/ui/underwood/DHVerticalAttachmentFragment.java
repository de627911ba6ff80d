package com.facebook.composer.ui.underwood;

import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.composer.attachments.ComposerAttachment;
import com.facebook.composer.ui.titlebar.ComposerAttachmentViewUtility;
import com.facebook.debug.log.BLog;
import com.facebook.inject.FbInjector;
import com.facebook.ipc.media.MediaItem;
import com.facebook.photos.base.media.MediaItemFactory;
import com.facebook.photos.base.media.PhotoItem;
import com.facebook.photos.base.tagging.FaceBox;
import com.facebook.photos.creativeediting.CreativeEditingData;
import com.facebook.ui.futures.TasksManager;
import com.google.common.collect.ImmutableList;

/**
 * Shows one attachment view for the photo or video file that the intent names, until the
 * composer hosts these views: its events go to the log, and committed edits are bound back to
 * the view.
 */
public class DHVerticalAttachmentFragment extends Fragment implements VerticalAttachmentView$EventListener {
  public static final String EXTRA_MEDIA_URI = "media_uri";

  private DHVerticalAttachmentView attachmentView;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    attachmentView = new DHVerticalAttachmentView(getActivity(), this,
        new ComposerAttachmentViewUtility(), new TasksManager<Integer>(), 0, 0,
        DHVerticalAttachmentFragment.class.getSimpleName(), true, true);
    attachmentView.setId(R.id.screen_attachment_view);
    MediaItemFactory mediaItemFactory = MediaItemFactory.getProvider(FbInjector.get(getActivity())).get();
    Uri uri = Uri.parse(getActivity().getIntent().getStringExtra(EXTRA_MEDIA_URI));
    ComposerAttachment attachment = ComposerAttachment.Builder.fromUri(uri, mediaItemFactory).build();
    if (attachment.getMediaItem() instanceof PhotoItem) {
      // No face detection runs here: the photo counts as having no faces.
      ((PhotoItem) attachment.getMediaItem()).setFaceBoxes(ImmutableList.<FaceBox>of());
    }
    attachmentView.bindAttachment(attachment, null, true, true);
    return attachmentView;
  }

  @Override
  public void onMediaItemUpdated(ComposerAttachment attachment, MediaItem newMediaItem,
      CreativeEditingData creativeEditingData, boolean committed) {
    BLog.log(DHVerticalAttachmentFragment.class, "edited: %s, committed %b", newMediaItem.getUri(), committed);
    if (committed) {
      attachmentView.bindAttachment(new ComposerAttachment.Builder().setMediaItem(newMediaItem)
          .setCreativeEditingData(creativeEditingData).setCaption(attachment.getCaption()).build(),
          null, true, true);
    }
  }

  @Override
  public void onAttachmentsChanged() {
    BLog.log(DHVerticalAttachmentFragment.class, "attachments changed");
  }

  @Override
  public void onAttachmentClicked(ComposerAttachment attachment) {
    BLog.log(DHVerticalAttachmentFragment.class, "clicked");
  }

  @Override
  public void onAttachmentPointSelected(ComposerAttachment attachment, Point point) {
    BLog.log(DHVerticalAttachmentFragment.class, "point selected: %s", point);
  }

  @Override
  public void onFaceBoxTagged(ComposerAttachment attachment, FaceBox box) {
    BLog.log(DHVerticalAttachmentFragment.class, "face box tagged: %s", box.getBoundingRect());
  }

  @Override
  public void onAttachmentCaptionChanged(ComposerAttachment attachment, String caption) {
    BLog.log(DHVerticalAttachmentFragment.class, "caption: %s", caption);
  }

  @Override
  public void onAttachmentRemoved(ComposerAttachment attachment) {
    BLog.log(DHVerticalAttachmentFragment.class, "remove clicked");
  }

  @Override
  public void onAttachmentLongClicked(ComposerAttachment attachment) {
    BLog.log(DHVerticalAttachmentFragment.class, "long-clicked");
  }

  @Override
  public void onImageLoadFailed(Uri uri) {
    BLog.log(DHVerticalAttachmentFragment.class, "failed to load %s", uri);
  }

  @Override
  public void onEditingChanged() {
    BLog.log(DHVerticalAttachmentFragment.class, "editing changed");
  }

  @Override
  public void onFaceBoxCountChanged(int index, Integer count) {
    BLog.log(DHVerticalAttachmentFragment.class, "face boxes tagged: %d", count);
  }
}
