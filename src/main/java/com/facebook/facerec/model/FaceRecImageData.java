/*
 * Pairs a photo with the face boxes found on it, both fixed at construction; FaceBoxPrioritizer
 * creates one per photo, and its listeners and TagSuggestionHelper read it.
 */
package com.facebook.facerec.model;

import com.facebook.photos.base.media.PhotoItem;
import com.facebook.photos.base.tagging.FaceBox;
import com.google.common.collect.ImmutableList;

/** The faces found on one photo. */
public class FaceRecImageData {
  private final PhotoItem photoItem;
  private final ImmutableList<FaceBox> faceBoxes;

  public FaceRecImageData(PhotoItem photoItem, ImmutableList<FaceBox> faceBoxes) {
    this.photoItem = photoItem;
    this.faceBoxes = faceBoxes;
  }

  public PhotoItem getPhotoItem() {
    return photoItem;
  }

  public ImmutableList<FaceBox> getFaceBoxes() {
    return faceBoxes;
  }
}
