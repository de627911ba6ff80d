/*
 * Holds everything the user has put into a post: text with mention entities, attachments, tagged
 * users and face tags, minutiae, place, album, rating, promotion, removed links, publish mode and
 * schedule. Most fields change in place through setters. Publish mode, promotion and schedule
 * change only through toBuilder, whose Builder edits a private copy and returns a further copy
 * from build. Copies get their own tag list and removed-link set but share the immutable lists and
 * value objects.
 */
package com.facebook.composer;

import com.facebook.composer.attachments.ComposerAttachment;
import com.facebook.composer.minutiae.model.MinutiaeObject;
import com.facebook.composer.publish.common.PublishMode;
import com.facebook.ipc.katana.model.FacebookPlace;
import com.facebook.ipc.media.MediaItem;
import com.facebook.location.GeoRegion$ImplicitLocation;
import com.facebook.photos.base.media.PhotoItem;
import com.facebook.photos.base.tagging.Tag;
import com.facebook.tagging.graphql.utils.MentionsUtils;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

/** What the user has composed so far: text (mentions as entities), tags, media, publish mode. */
public class Composition {
  private final String sessionId;
  /**
   * Starts empty, not null, so readers of the text need no null check.
   */
  private String statusText = "";
  private ImmutableList<ComposerAttachment> attachments = ImmutableList.of();
  private final List<Tag> tags = new ArrayList<>();
  private ImmutableList<String> taggedUsers = ImmutableList.of();
  @Nullable private MinutiaeObject minutiaeObject;
  @Nullable private FacebookPlace place;
  @Nullable private GeoRegion$ImplicitLocation implicitLocation;
  @Nullable private String albumTitle;
  @Nullable private String albumDescription;
  @Nullable private String albumId;
  private int rating;
  private long promotionBudget;
  private int promotionDuration;
  @Nullable private String promotionCurrency;
  private final Set<String> removedLinks = new HashSet<>();
  private PublishMode publishMode = PublishMode.NORMAL;
  private boolean scheduled;
  /**
   * Absent until setSchedule is called.
   */
  private Optional<Long> scheduleTime = Optional.absent();

  public Composition(String sessionId) {
    this.sessionId = sessionId;
  }

  private Composition(Composition other) {
    // Chaining to the public constructor keeps the session id and makes a fresh tag list and
    // removed-link set, which the addAll calls below fill, so the copy's collections change
    // without touching the source.
    this(other.sessionId);
    statusText = other.statusText;
    attachments = other.attachments;
    taggedUsers = other.taggedUsers;
    minutiaeObject = other.minutiaeObject;
    place = other.place;
    tags.addAll(other.tags);
    implicitLocation = other.implicitLocation;
    albumTitle = other.albumTitle;
    albumDescription = other.albumDescription;
    albumId = other.albumId;
    rating = other.rating;
    promotionBudget = other.promotionBudget;
    promotionDuration = other.promotionDuration;
    promotionCurrency = other.promotionCurrency;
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

  /**
   * Recomputed from the status text on every call, the same way as getPlainStatusText.
   */
  public String getReviewText() {
    return getPlainStatusText();
  }

  /**
   * Counts every attachment as media, so it always matches hasAttachments.
   */
  public boolean hasMedia() {
    return !attachments.isEmpty();
  }

  public boolean hasAttachments() {
    return !attachments.isEmpty();
  }

  public ImmutableList<ComposerAttachment> getAttachments() {
    return attachments;
  }

  public void setAttachments(ImmutableList<ComposerAttachment> attachments) {
    this.attachments = attachments;
  }

  /** The attachments in the order the user gave them. */
  public ImmutableList<ComposerAttachment> getOrderedAttachments() {
    // Same list as getAttachments; nothing is reordered or copied here.
    return attachments;
  }

  /** The attachments with their photos' face boxes, as tagging left them. */
  public ImmutableList<ComposerAttachment> getTaggedAttachments() {
    return attachments;
  }

  /** The attached photos, on which faces can be tagged. */
  public ImmutableList<PhotoItem> getTaggableItems() {
    // Keeps only the attachments whose media item is a PhotoItem, in attachment order: photo,
    // video, photo gives the two photos. An attachment with no media item is skipped, since null
    // is no instance.
    ImmutableList.Builder<PhotoItem> items = ImmutableList.builder();
    for (ComposerAttachment attachment : attachments) {
      MediaItem item = attachment.getMediaItem();
      if (item instanceof PhotoItem) {
        items.add((PhotoItem) item);
      }
    }
    return items.build();
  }

  /** The faces tagged on the attached photos. */
  public List<Tag> getTags() {
    // Returns the mutable list itself, so a caller's changes alter this composition, while copies
    // made earlier keep their own list.
    return tags;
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

  public boolean hasLocation() {
    // Only a chosen place counts; an implicit location alone gives false.
    return place != null;
  }

  @Nullable
  public GeoRegion$ImplicitLocation getImplicitLocation() {
    return implicitLocation;
  }

  public void setImplicitLocation(@Nullable GeoRegion$ImplicitLocation implicitLocation) {
    this.implicitLocation = implicitLocation;
  }

  @Nullable
  public String getAlbumTitle() {
    return albumTitle;
  }

  public void setAlbumTitle(@Nullable String albumTitle) {
    this.albumTitle = albumTitle;
  }

  @Nullable
  public String getAlbumDescription() {
    return albumDescription;
  }

  public void setAlbumDescription(@Nullable String albumDescription) {
    this.albumDescription = albumDescription;
  }

  @Nullable
  public String getAlbumId() {
    return albumId;
  }

  /**
   * Sets the id and title together and leaves the description as it was.
   */
  public void setAlbum(String albumId, String albumTitle) {
    this.albumId = albumId;
    this.albumTitle = albumTitle;
  }

  public int getRating() {
    return rating;
  }

  public void setRating(int rating) {
    this.rating = rating;
  }

  public long getPromotionBudget() {
    return promotionBudget;
  }

  public int getPromotionDuration() {
    return promotionDuration;
  }

  /** Links the user removed from the post; they are not attached again. */
  public Set<String> getRemovedLinks() {
    // Returns the live set, so a caller records a removed link by adding it here.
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
    // Only SAVE_DRAFT counts as a draft; every other publish mode gives NOT_DRAFT.
    return publishMode == PublishMode.SAVE_DRAFT ? DraftState.DRAFT : DraftState.NOT_DRAFT;
  }

  public Builder toBuilder() {
    // The Builder gets its own copy, so its setters never touch this composition.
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

    public Builder setPromotion(long budget, int duration, String currency) {
      composition.promotionBudget = budget;
      composition.promotionDuration = duration;
      composition.promotionCurrency = currency;
      return this;
    }

    public Builder setSchedule(boolean scheduled, long scheduleTime) {
      composition.scheduled = scheduled;
      // Once set, the time stays present even when scheduled is false.
      composition.scheduleTime = Optional.of(scheduleTime);
      return this;
    }

    public Composition build() {
      // Copies again, so later setter calls on this builder do not reach compositions already
      // built, and the builder stays usable.
      return new Composition(composition);
    }
  }
}
