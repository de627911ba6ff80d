package com.facebook.photos.base.tagging;

/** A tag on a photo: the face box that it names. */
public class Tag {
  private final FaceBox faceBox;

  public Tag(FaceBox faceBox) {
    this.faceBox = faceBox;
  }

  public FaceBox getFaceBox() {
    return faceBox;
  }
}
