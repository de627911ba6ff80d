/*
 * Holds public, mutable fields for every value of a TimelineHeaderUserFieldsWithContextModel and
 * has no methods. It matches the TimelineHeaderUserFieldsModel builder field for field, except
 * that it adds timelineContextItems and has no bylines list. Unset object fields are null and
 * unset booleans are false, as the Java defaults give.
 */
package com.facebook.timeline.protocol;

import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScopeModels;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/** The values a new TimelineHeaderUserFieldsWithContextModel starts from; all unset. */
public final class FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel$Builder {
    @Nullable
    public GraphQLObjectType graphqlObjectType;
    @Nullable
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel structuredName;
    @Nullable
    public FetchComposerTargetDataPrivacyScopeModels.ComposerTargetDataPrivacyScopeFieldsModel postedItemPrivacyScope;
    @Nullable
    public ConvertibleGraphQLModels.ConvertibleImageFieldsModel profilePicture;
    @Nullable
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel profilePhoto;
    @Nullable
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel coverPhoto;
    /**
     * The one field this builder has beyond the plain user-fields builder; like the rest, it may
     * stay null.
     */
    @Nullable
    public FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel timelineContextItems;
    @Nullable
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel featuredAboutProfiles;
    @Nullable
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel featuredFriends;
    @Nullable
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel recentPhoto;
    @Nullable
    public FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel taggedMediaset;
    /**
     * allPhones is the only list here; null means unset, unlike an empty ImmutableList.
     */
    @Nullable
    public ImmutableList<FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel> allPhones;
    public boolean profilePictureIsSilhouette;
    public boolean canViewerMessage;
    public boolean canViewerPost;
    public boolean canViewerPoke;
    public boolean canViewerReport;
    public boolean canViewerBlock;
    @Nullable
    public GraphQLFriendshipStatus friendshipStatus;
    @Nullable
    public GraphQLSubscribeStatus subscribeStatus;
    @Nullable
    public String id;
    @Nullable
    public String name;
    @Nullable
    public String alternateName;
    /**
     * These four flags, like the six canViewer flags above, are false when left alone.
     */
    public boolean isPartial;
    public boolean isVerified;
    public boolean isWorkUser;
    public boolean isMemorialized;
}
