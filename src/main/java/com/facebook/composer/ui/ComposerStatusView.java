package com.facebook.composer.ui;

import com.facebook.photos.base.tagging.Tag;

import java.util.List;

/** The composer's status view; here, its listener for the people tagged in the post. */
public class ComposerStatusView {
  public interface TagsChangedListener {
    void onTagsChanged();

    /** The tags of the post, as the composer holds them. */
    List<Tag> getTags();
  }
}
