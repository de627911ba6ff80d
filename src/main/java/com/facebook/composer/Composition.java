package com.facebook.composer;

import com.facebook.composer.minutiae.model.MinutiaeObject;
import com.facebook.composer.publish.common.PublishMode;
import com.facebook.ipc.katana.model.FacebookPlace;
import com.facebook.tagging.graphql.utils.MentionsUtils;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nullable;

/** What the user has composed so far: text (mentions as entities), tags, media, publish mode. */
public class Composition {
  private final String sessionId;
  private String statusText = "";
  private ImmutableList<Object> attachments = ImmutableList.of();
  private ImmutableList<String> taggedUsers = ImmutableList.of();
  @Nullable private MinutiaeObject minutiaeObject;
  @Nullable private FacebookPlace place;
  @Nullable private String albumTitle;
  private final Set<String> removedLinks = new HashSet<>();
  private PublishMode publishMode = PublishMode.NORMAL;
  private boolean scheduled;
  private Optional<Long> scheduleTime = Optional.absent();

  public Composition(String sessionId) {
    this.sessionId = sessionId;
  }

  private Composition(Composition other) {
    this(other.sessionId);
    statusText = other.statusText;
    attachments = other.attachments;
    taggedUsers = other.taggedUsers;
    minutiaeObject = other.minutiaeObject;
    place = other.place;
    albumTitle = other.albumTitle;
    removedLinks.addAll(other.removedLinks);
    publishMode = other.publishMode;
    scheduled = other.scheduled;
    scheduleTime = other.scheduleTime;
  }

  public String getSessionId() {
    return sessionId;
  }

  /** The text with its mentions as entities. */
  public String getStatusText() {
    return statusText;
  }

  public void setStatusText(String statusText) {
    this.statusText = statusText;
  }

  /** The text as shown, mentions as their names. */
  public String getPlainStatusText() {
    return MentionsUtils.stripEntities(statusText);
  }

  public String getReviewText() {
    return getPlainStatusText();
  }

  public boolean hasMedia() {
    return !attachments.isEmpty();
  }

  public boolean hasAttachments() {
    return !attachments.isEmpty();
  }

  public ImmutableList<Object> getAttachments() {
    return attachments;
  }

  public boolean hasPrivacyOverride() {
    return false;
  }

  public ImmutableList<String> getTaggedUsers() {
    return taggedUsers;
  }

  public void setTaggedUsers(ImmutableList<String> taggedUsers) {
    this.taggedUsers = taggedUsers;
  }

  @Nullable
  public MinutiaeObject getMinutiaeObject() {
    return minutiaeObject;
  }

  public void setMinutiaeObject(@Nullable MinutiaeObject minutiaeObject) {
    this.minutiaeObject = minutiaeObject;
  }

  @Nullable
  public FacebookPlace getPlace() {
    return place;
  }

  public void setPlace(@Nullable FacebookPlace place) {
    this.place = place;
  }

  @Nullable
  public String getAlbumTitle() {
    return albumTitle;
  }

  public void setAlbumTitle(@Nullable String albumTitle) {
    this.albumTitle = albumTitle;
  }

  /** Links the user removed from the post; they are not attached again. */
  public Set<String> getRemovedLinks() {
    return removedLinks;
  }

  public PublishMode getPublishMode() {
    return publishMode;
  }

  public boolean isScheduled() {
    return scheduled;
  }

  public Optional<Long> getScheduleTime() {
    return scheduleTime;
  }

  public DraftState getDraftState() {
    return publishMode == PublishMode.SAVE_DRAFT ? DraftState.DRAFT : DraftState.NOT_DRAFT;
  }

  public Builder toBuilder() {
    return new Builder(new Composition(this));
  }

  /** Whether the post is kept as a draft. */
  public enum DraftState {
    NOT_DRAFT,
    DRAFT
  }

  /** Builds a changed copy. */
  public static class Builder {
    private final Composition composition;

    Builder(Composition composition) {
      this.composition = composition;
    }

    public Builder setPublishMode(PublishMode publishMode) {
      composition.publishMode = publishMode;
      return this;
    }

    public Builder setSchedule(boolean scheduled, long scheduleTime) {
      composition.scheduled = scheduled;
      composition.scheduleTime = Optional.of(scheduleTime);
      return this;
    }

    public Composition build() {
      return new Composition(composition);
    }
  }
}
