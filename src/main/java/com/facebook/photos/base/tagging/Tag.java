/*
 * Immutable pairing of an optional face box, an optional media item and an optional tagged user.
 * Any of the three may be null, so callers must check each getter's result.
 */
package com.facebook.photos.base.tagging;

import com.facebook.graphql.model.GraphQLActor;
import com.facebook.ipc.media.MediaItem;

import javax.annotation.Nullable;

/** A tag on a photo: the friend that it names, at a face box or (without one) on the whole photo. */
public class Tag {
  @Nullable private final FaceBox faceBox;
  @Nullable private final MediaItem mediaItem;
  @Nullable private final GraphQLActor taggedUser;

  /**
   * No argument is checked or copied; the face box object is shared with the caller.
   */
  public Tag(@Nullable FaceBox faceBox, @Nullable MediaItem mediaItem, @Nullable GraphQLActor taggedUser) {
    this.faceBox = faceBox;
    this.mediaItem = mediaItem;
    this.taggedUser = taggedUser;
  }

  @Nullable
  public FaceBox getFaceBox() {
    return faceBox;
  }

  @Nullable
  public MediaItem getMediaItem() {
    return mediaItem;
  }

  @Nullable
  public GraphQLActor getTaggedUser() {
    return taggedUser;
  }
}
