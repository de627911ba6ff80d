/*
 * Keeps the photo item, the tag list and the image rect that feed a FaceBoxesView, and pushes them
 * to the view in bindMediaItem. setImageRect has to come before bindMediaItem, because the rect's
 * left and top are added to the bounds only at bind time. A set TagsChangedListener overrides
 * setTags at each bind. getFaceBoxes reads the bound item, while hasFaceBoxes and getFaceBoxCount
 * read what the view holds.
 */
package com.facebook.composer.ui.underwood;

import android.graphics.Rect;
import android.graphics.RectF;

import com.facebook.composer.ui.ComposerStatusView;
import com.facebook.ipc.media.MediaItem;
import com.facebook.photos.base.media.PhotoItem;
import com.facebook.photos.base.tagging.FaceBox;
import com.facebook.photos.base.tagging.Tag;
import com.facebook.photos.tagging.shared.FaceBoxesView;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Face boxes and tags of the photo an attachment view shows: the photo's face boxes are drawn
 * over the image (where the view's image rect and the image's bounds in it place them) with the
 * post's tags, and a box that is picked goes to the tagging listener.
 */
public class TaggingUIHelper {
  private final FaceBoxesView faceBoxesView;
  @Nullable private MediaItem mediaItem;
  @Nullable private ComposerStatusView.TagsChangedListener tagsChangedListener;
  /**
   * Starts empty. It is replaced whole by setTags or by the listener's list at bind time, and
   * never edited here.
   */
  private List<Tag> tags = ImmutableList.of();
  /**
   * Holds its own copy, so later changes to the caller's Rect have no effect. Until setImageRect
   * is called the offset adds nothing.
   */
  private final Rect imageRect = new Rect();

  TaggingUIHelper(FaceBoxesView faceBoxesView, TaggingUIHelper$TaggingEventListener listener) {
    this.faceBoxesView = faceBoxesView;
    faceBoxesView.setTaggingEventListener(listener);
  }

  /** The boxes of the faces on the photo; null until face detection has run on it. */
  @Nullable
  public List<RectF> getFaceBoxes() {
    // Returns null rather than an empty list, both for items that are not photos and for photos
    // whose face boxes are null.
    if (!(mediaItem instanceof PhotoItem) || ((PhotoItem) mediaItem).getFaceBoxes() == null) {
      return null;
    }
    List<RectF> boxes = new ArrayList<>();
    for (FaceBox faceBox : ((PhotoItem) mediaItem).getFaceBoxes()) {
      boxes.add(faceBox.getBoundingRect());
    }
    return boxes;
  }

  public void setTagsChangedListener(@Nullable ComposerStatusView.TagsChangedListener listener) {
    this.tagsChangedListener = listener;
  }

  public void setTags(List<Tag> tags) {
    this.tags = tags;
  }

  public void setImageRect(Rect imageRect) {
    this.imageRect.set(imageRect);
  }

  /** Shows the item's face boxes (if asked to) at the image's bounds, with the post's tags. */
  public void bindMediaItem(@Nullable MediaItem mediaItem, boolean showFaceBoxes, RectF imageBounds) {
    this.mediaItem = mediaItem;
    if (tagsChangedListener != null) {
      tags = tagsChangedListener.getTags();
    }
    List<FaceBox> faceBoxes = mediaItem instanceof PhotoItem ? ((PhotoItem) mediaItem).getFaceBoxes() : null;
    // Copied so the caller's bounds stay put. For example, bounds (10,20)-(110,220) with an image
    // rect whose left is 5 and top is 8 become (15,28)-(115,228).
    RectF bounds = new RectF(imageBounds);
    bounds.offset(imageRect.left, imageRect.top);
    // When showFaceBoxes is false or there are no boxes, the view gets an empty list but still
    // gets the bounds and tags.
    faceBoxesView.setFaceBoxes(
        showFaceBoxes && faceBoxes != null ? faceBoxes : ImmutableList.<FaceBox>of(), bounds, tags);
  }

  public void clearFaceBoxes() {
    faceBoxesView.setFaceBoxes(ImmutableList.<FaceBox>of(), new RectF(), tags);
  }

  public boolean hasFaceBoxes() {
    return !faceBoxesView.getFaceBoxes().isEmpty();
  }

  /** How many of the shown face boxes are tagged. */
  public int getFaceBoxCount() {
    int count = 0;
    for (Tag tag : tags) {
      // Counts tags rather than boxes: each tag whose face box is among the view's boxes adds one.
      if (faceBoxesView.getFaceBoxes().contains(tag.getFaceBox())) {
        count++;
      }
    }
    return count;
  }
}
