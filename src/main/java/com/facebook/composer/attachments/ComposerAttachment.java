/*
 * Immutable attachment built through its Builder, holding an optional media item, edits and
 * caption. The Uri comes from the media item, and an attachment counts as valid only when that Uri
 * exists.
 */
package com.facebook.composer.attachments;

import android.net.Uri;

import com.facebook.ipc.media.MediaItem;
import com.facebook.photos.base.media.MediaItemFactory;
import com.facebook.photos.creativeediting.CreativeEditingData;

import javax.annotation.Nullable;

/** A photo or video attached to a post, with its caption and the edits made to it. */
public class ComposerAttachment {
  @Nullable private final MediaItem mediaItem;
  @Nullable private final CreativeEditingData creativeEditingData;
  @Nullable private final String caption;

  /**
   * Copies the builder's fields, so later builder changes leave a built attachment unchanged.
   */
  ComposerAttachment(Builder builder) {
    this.mediaItem = builder.mediaItem;
    this.creativeEditingData = builder.creativeEditingData;
    this.caption = builder.caption;
  }

  @Nullable
  public MediaItem getMediaItem() {
    return mediaItem;
  }

  @Nullable
  public Uri getUri() {
    // Null when there is no media item, and also when the media item has no Uri.
    return mediaItem == null ? null : mediaItem.getUri();
  }

  @Nullable
  public CreativeEditingData getCreativeEditingData() {
    return creativeEditingData;
  }

  @Nullable
  public String getCaption() {
    return caption;
  }

  /** An attachment is shown only with a media item that has a Uri. */
  public boolean isValid() {
    return getUri() != null;
  }

  public static class Builder {
    @Nullable private MediaItem mediaItem;
    @Nullable private CreativeEditingData creativeEditingData;
    @Nullable private String caption;

    /**
     * Starts with only the media item set; edits and caption stay null until their setters run.
     */
    public static Builder fromUri(Uri uri, MediaItemFactory mediaItemFactory) {
      Builder builder = new Builder();
      builder.mediaItem = mediaItemFactory.createFromUri(uri);
      return builder;
    }

    /**
     * Replaces any item set by fromUri.
     */
    public Builder setMediaItem(MediaItem mediaItem) {
      this.mediaItem = mediaItem;
      return this;
    }

    public Builder setCreativeEditingData(@Nullable CreativeEditingData creativeEditingData) {
      this.creativeEditingData = creativeEditingData;
      return this;
    }

    public Builder setCaption(@Nullable String caption) {
      this.caption = caption;
      return this;
    }

    /**
     * Each call makes a new attachment from the current fields.
     */
    public ComposerAttachment build() {
      return new ComposerAttachment(this);
    }
  }
}
