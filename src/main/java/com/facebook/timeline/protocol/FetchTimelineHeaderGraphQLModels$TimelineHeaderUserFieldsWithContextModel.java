/*
 * Holds the user fields of a timeline header: nested models for the name, photos, privacy scope,
 * context items, featured profiles and friends, tagged media and phones, plus viewer permission
 * flags, relationship enums, identity strings and status flags. An instance is filled from a
 * Builder, from a Parcel, or in place by init from a flatbuffer table, and it is read from and
 * written to JSON by the serializer and deserializer classes named in its annotations.
 * writeToParcel and the Parcel constructor form one round trip, and pack and init form another
 * with its own slot layout, so a new field must be added to both sides of each pair. accept hands
 * this model, then each non-null nested model and every phone, to a GraphQLModelVisitor.
 * cachedState is zeroed by both constructors and is not read anywhere in this class.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScopeModels;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderUserFieldsWithContextModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderUserFieldsWithContextModelSerializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$TimelineBasicNavtileUserFields, FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderCommonFields, FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderUserFieldsWithContext, FetchTimelineHeaderGraphQLInterfaces$TimelineHighQualityContextUserFields, FetchTimelineHeaderGraphQLInterfaces$TimelinePhoneNumbers, Cloneable {
    /**
     * Android calls createFromParcel to rebuild an instance written by writeToParcel; it delegates
     * to the private Parcel constructor, which is the only way code outside this class can reach
     * that constructor.
     */
    public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel> CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel>() {
        @Override
        public FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel createFromParcel(Parcel parcel) {
            return new FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel(parcel);
        }

        @Override
        public FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel[] newArray(int size) {
            // The array holds only null slots; Android fills them itself with createFromParcel.
            return new FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel[size];
        }
    };
    /**
     * Public and mutable; set to 0 by both constructors, left as it is by init and clone, and not
     * read by any method in this class.
     */
    public int cachedState;
    /**
     * Stored in three different ways: as a Parcelable first in the parcel, by name in the last
     * flatbuffer slot, and under the JSON key "__type__".
     */
    @JsonProperty("__type__")
    @Nullable
    GraphQLObjectType graphqlObjectType;
    @JsonProperty("structured_name")
    @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel structuredName;
    @JsonProperty("posted_item_privacy_scope")
    @Nullable
    FetchComposerTargetDataPrivacyScopeModels.ComposerTargetDataPrivacyScopeFieldsModel postedItemPrivacyScope;
    @JsonProperty("profile_picture")
    @Nullable
    ConvertibleGraphQLModels.ConvertibleImageFieldsModel profilePicture;
    @JsonProperty("profile_photo")
    @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel profilePhoto;
    @JsonProperty("cover_photo")
    @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel coverPhoto;
    @JsonProperty("timeline_context_items")
    @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel timelineContextItems;
    @JsonProperty("featured_about_profiles")
    @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel featuredAboutProfiles;
    @JsonProperty("featured_friends")
    @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel featuredFriends;
    @JsonProperty("recent_photo")
    @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel recentPhoto;
    @JsonProperty("tagged_mediaset")
    @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel taggedMediaset;
    /**
     * The builder and JSON constructors store an empty list in place of null, but init and
     * the Parcel constructor take whatever ImmutableListHelper returns.
     */
    @JsonProperty("all_phones")
    @Nullable
    ImmutableList<FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel> allPhones;
    /**
     * Booleans default to false. Both the parcel and the flatbuffer carry each one as a byte, 1
     * for true and 0 for false, and the readers test for exactly 1, so a stored byte of 2 reads
     * back as false.
     */
    @JsonProperty("profile_picture_is_silhouette")
    boolean profilePictureIsSilhouette;
    @JsonProperty("can_viewer_message")
    boolean canViewerMessage;
    @JsonProperty("can_viewer_post")
    boolean canViewerPost;
    @JsonProperty("can_viewer_poke")
    boolean canViewerPoke;
    @JsonProperty("can_viewer_report")
    boolean canViewerReport;
    @JsonProperty("can_viewer_block")
    boolean canViewerBlock;
    /**
     * Both enums travel as Serializable objects in the parcel but as name strings in the
     * flatbuffer, where init turns the name back into the enum with fromString.
     */
    @JsonProperty("friendship_status")
    @Nullable
    GraphQLFriendshipStatus friendshipStatus;
    @JsonProperty("subscribe_status")
    @Nullable
    GraphQLSubscribeStatus subscribeStatus;
    /**
     * Returned unchanged by getPrimaryKey, so a model with no id has a null key.
     */
    @JsonProperty("id")
    @Nullable
    String id;
    @JsonProperty("name")
    @Nullable
    String name;
    @JsonProperty("alternate_name")
    @Nullable
    String alternateName;
    @JsonProperty("is_partial")
    boolean isPartial;
    @JsonProperty("is_verified")
    boolean isVerified;
    @JsonProperty("is_work_user")
    boolean isWorkUser;
    @JsonProperty("is_memorialized")
    boolean isMemorialized;

    /**
     * Goes through a fresh Builder, so each field takes whatever value a new Builder holds, apart
     * from allPhones, which becomes an empty list if the Builder's is null.
     */
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel() {
        this(new FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel$Builder());
    }

    /**
     * Copies references only: the nested models and the phone list are shared with the builder,
     * not duplicated, so changing one of them later is seen through this model too.
     */
    private FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel$Builder builder) {
        this.cachedState = 0;
        this.graphqlObjectType = builder.graphqlObjectType;
        this.structuredName = builder.structuredName;
        this.postedItemPrivacyScope = builder.postedItemPrivacyScope;
        this.profilePicture = builder.profilePicture;
        this.profilePhoto = builder.profilePhoto;
        this.coverPhoto = builder.coverPhoto;
        this.timelineContextItems = builder.timelineContextItems;
        this.featuredAboutProfiles = builder.featuredAboutProfiles;
        this.featuredFriends = builder.featuredFriends;
        this.recentPhoto = builder.recentPhoto;
        this.taggedMediaset = builder.taggedMediaset;
        if (builder.allPhones == null) {
            this.allPhones = ImmutableList.of();
        } else {
            this.allPhones = builder.allPhones;
        }
        this.profilePictureIsSilhouette = builder.profilePictureIsSilhouette;
        this.canViewerMessage = builder.canViewerMessage;
        this.canViewerPost = builder.canViewerPost;
        this.canViewerPoke = builder.canViewerPoke;
        this.canViewerReport = builder.canViewerReport;
        this.canViewerBlock = builder.canViewerBlock;
        this.friendshipStatus = builder.friendshipStatus;
        this.subscribeStatus = builder.subscribeStatus;
        this.id = builder.id;
        this.name = builder.name;
        this.alternateName = builder.alternateName;
        this.isPartial = builder.isPartial;
        this.isVerified = builder.isVerified;
        this.isWorkUser = builder.isWorkUser;
        this.isMemorialized = builder.isMemorialized;
    }

    /**
     * Reads in exactly the order writeToParcel writes. Each nested read passes the class loader of
     * the expected model type so that the Parcelable class can be found; a null written by
     * writeParcelable reads back as null.
     */
    private FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel(Parcel parcel) {
        this.cachedState = 0;
        this.graphqlObjectType = parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.structuredName = parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel.class.getClassLoader());
        this.postedItemPrivacyScope = parcel.readParcelable(FetchComposerTargetDataPrivacyScopeModels.ComposerTargetDataPrivacyScopeFieldsModel.class.getClassLoader());
        this.profilePicture = parcel.readParcelable(ConvertibleGraphQLModels.ConvertibleImageFieldsModel.class.getClassLoader());
        this.profilePhoto = parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel.class.getClassLoader());
        this.coverPhoto = parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel.class.getClassLoader());
        this.timelineContextItems = parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel.class.getClassLoader());
        this.featuredAboutProfiles = parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel.class.getClassLoader());
        this.featuredFriends = parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel.class.getClassLoader());
        this.recentPhoto = parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel.class.getClassLoader());
        this.taggedMediaset = parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel.class.getClassLoader());
        // readArrayList gives null when writeList was handed a null list, and ImmutableListHelper
        // decides what that becomes here.
        this.allPhones = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel.class.getClassLoader()));
        // A byte of 1 means true; any other byte, 0 included, means false.
        this.profilePictureIsSilhouette = parcel.readByte() == (byte) 1;
        this.canViewerMessage = parcel.readByte() == (byte) 1;
        this.canViewerPost = parcel.readByte() == (byte) 1;
        this.canViewerPoke = parcel.readByte() == (byte) 1;
        this.canViewerReport = parcel.readByte() == (byte) 1;
        this.canViewerBlock = parcel.readByte() == (byte) 1;
        // readSerializable returns null when null was written; the cast assumes writeToParcel put
        // an enum of this exact type at this position.
        this.friendshipStatus = (GraphQLFriendshipStatus) parcel.readSerializable();
        this.subscribeStatus = (GraphQLSubscribeStatus) parcel.readSerializable();
        // Strings may be null, as writeString keeps a null apart from an empty string.
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.alternateName = parcel.readString();
        this.isPartial = parcel.readByte() == (byte) 1;
        this.isVerified = parcel.readByte() == (byte) 1;
        this.isWorkUser = parcel.readByte() == (byte) 1;
        this.isMemorialized = parcel.readByte() == (byte) 1;
    }

    @Override
    public final int describeContents() {
        // Zero reports that the parcel holds no file descriptors or other special objects.
        return 0;
    }

    /**
     * The parcel format is purely positional. Every write here must match, in order and in kind, a
     * read in the Parcel constructor, and a field added or moved on one side only shifts every
     * later value. This order is not the flatbuffer slot order: graphqlObjectType comes first here
     * but last in pack.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // A null nested model is written as a null marker, so each @Nullable field comes back as
        // null rather than as an empty model.
        parcel.writeParcelable(this.graphqlObjectType, flags);
        parcel.writeParcelable(this.structuredName, flags);
        parcel.writeParcelable(this.postedItemPrivacyScope, flags);
        parcel.writeParcelable(this.profilePicture, flags);
        parcel.writeParcelable(this.profilePhoto, flags);
        parcel.writeParcelable(this.coverPhoto, flags);
        parcel.writeParcelable(this.timelineContextItems, flags);
        parcel.writeParcelable(this.featuredAboutProfiles, flags);
        parcel.writeParcelable(this.featuredFriends, flags);
        parcel.writeParcelable(this.recentPhoto, flags);
        parcel.writeParcelable(this.taggedMediaset, flags);
        // Writes the size and then each phone model; the reader rebuilds it as an ArrayList before
        // turning it into an ImmutableList.
        parcel.writeList(this.allPhones);
        // Two values, 1 for true and 0 for false, so a round trip keeps every flag exactly.
        parcel.writeByte((byte) (this.profilePictureIsSilhouette ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerMessage ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerPost ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerPoke ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerReport ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerBlock ? 1 : 0));
        // The enums are written as Serializable objects here, while pack stores the same fields as
        // strings.
        parcel.writeSerializable(this.friendshipStatus);
        parcel.writeSerializable(this.subscribeStatus);
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.alternateName);
        parcel.writeByte((byte) (this.isPartial ? 1 : 0));
        parcel.writeByte((byte) (this.isVerified ? 1 : 0));
        parcel.writeByte((byte) (this.isWorkUser ? 1 : 0));
        parcel.writeByte((byte) (this.isMemorialized ? 1 : 0));
    }

    /**
     * A shallow copy through Object.clone: the copy shares every nested model and the phone list
     * with this instance, and cachedState is copied as it stands.
     */
    @Override
    public final Object clone() {
        try {
            // The class implements Cloneable, so Object.clone has no reason to throw
            // CloneNotSupportedException here.
            return super.clone();
        } catch (Throwable e) {
            // sneakyThrow never returns; the throw keyword only ends this branch so the method
            // needs no return value, and the caught Throwable reaches the caller unchanged and
            // unwrapped.
            throw sneakyThrow(e);
        }
    }

    @Override
    @Nullable
    public final String getPrimaryKey() {
        // Gives the id, which may be null when the model was built without one.
        return this.id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        // The map is one static object shared by every instance, not a copy made per call.
        return FetchTimelineHeaderGraphQLModels_TimelineHeaderUserFieldsWithContextModelDeserializer.jsonFieldMap;
    }

    public final int getGraphQLType() {
        // Returns the same constant for every instance, whatever the field values are.
        return 1074;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // visit decides whether to descend: when it returns false, none of the nested models are
        // visited. Only nested models are passed on; the type, the enums, the strings and the
        // flags are never handed to the visitor.
        if (visitor.visit(this)) {
            if (this.structuredName != null) {
                this.structuredName.accept(visitor);
            }
            if (this.postedItemPrivacyScope != null) {
                this.postedItemPrivacyScope.accept(visitor);
            }
            if (this.profilePicture != null) {
                this.profilePicture.accept(visitor);
            }
            if (this.profilePhoto != null) {
                this.profilePhoto.accept(visitor);
            }
            if (this.coverPhoto != null) {
                this.coverPhoto.accept(visitor);
            }
            if (this.timelineContextItems != null) {
                this.timelineContextItems.accept(visitor);
            }
            if (this.featuredAboutProfiles != null) {
                this.featuredAboutProfiles.accept(visitor);
            }
            if (this.featuredFriends != null) {
                this.featuredFriends.accept(visitor);
            }
            if (this.recentPhoto != null) {
                this.recentPhoto.accept(visitor);
            }
            if (this.taggedMediaset != null) {
                this.taggedMediaset.accept(visitor);
            }
            if (this.allPhones != null) {
                // Each phone is cast to GraphQLVisitableModel and visited in list order, so every
                // element must be non-null.
                for (Iterator iterator = this.allPhones.iterator(); iterator.hasNext();) {
                    GraphQLVisitableModel model = (GraphQLVisitableModel) iterator.next();
                    model.accept(visitor);
                }
            }
        }
    }

    /**
     * Builds this model as one flatbuffer table. Every child object, list and string is written
     * before startObject, because a table under construction cannot have other objects created
     * inside it. The slot numbers 0 to 26 are the layout that init reads, so a slot must
     * never be renumbered or reused for another field.
     */
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // Every child is serialized before startObject, and the offset each call returns is kept
        // in a local so that it can be stored in its slot once the table is open.
        int structuredNameOffset = flatBufferBuilder.createFlattenable(this.structuredName);
        int postedItemPrivacyScopeOffset = flatBufferBuilder.createFlattenable(this.postedItemPrivacyScope);
        int profilePictureOffset = flatBufferBuilder.createFlattenable(this.profilePicture);
        int profilePhotoOffset = flatBufferBuilder.createFlattenable(this.profilePhoto);
        int coverPhotoOffset = flatBufferBuilder.createFlattenable(this.coverPhoto);
        int timelineContextItemsOffset = flatBufferBuilder.createFlattenable(this.timelineContextItems);
        int featuredAboutProfilesOffset = flatBufferBuilder.createFlattenable(this.featuredAboutProfiles);
        int featuredFriendsOffset = flatBufferBuilder.createFlattenable(this.featuredFriends);
        int recentPhotoOffset = flatBufferBuilder.createFlattenable(this.recentPhoto);
        int taggedMediasetOffset = flatBufferBuilder.createFlattenable(this.taggedMediaset);
        int allPhonesOffset = flatBufferBuilder.createFlattenableList(this.allPhones);
        // The enums are stored as strings so that init can turn them back with fromString.
        int friendshipStatusOffset = flatBufferBuilder.createEnumString(this.friendshipStatus);
        int subscribeStatusOffset = flatBufferBuilder.createEnumString(this.subscribeStatus);
        int idOffset = flatBufferBuilder.createString(this.id);
        int nameOffset = flatBufferBuilder.createString(this.name);
        int alternateNameOffset = flatBufferBuilder.createString(this.alternateName);
        // The type is stored by name, as a shared string, in the last slot. init turns that
        // name back into a GraphQLObjectType.
        int typeNameOffset = flatBufferBuilder.createSharedString(this.graphqlObjectType != null ? this.graphqlObjectType.getName() : null);
        // The slot count has to cover the highest slot used: slots 0 through 26 make 26 + 1 = 27.
        flatBufferBuilder.startObject(27);
        // Slots 0 to 10 hold offsets to the nested models and to the phone list, in the same order
        // init reads them.
        flatBufferBuilder.addOffset(0, structuredNameOffset);
        flatBufferBuilder.addOffset(1, postedItemPrivacyScopeOffset);
        flatBufferBuilder.addOffset(2, profilePictureOffset);
        flatBufferBuilder.addOffset(3, profilePhotoOffset);
        flatBufferBuilder.addOffset(4, coverPhotoOffset);
        flatBufferBuilder.addOffset(5, timelineContextItemsOffset);
        flatBufferBuilder.addOffset(6, featuredAboutProfilesOffset);
        flatBufferBuilder.addOffset(7, featuredFriendsOffset);
        flatBufferBuilder.addOffset(8, recentPhotoOffset);
        flatBufferBuilder.addOffset(9, taggedMediasetOffset);
        flatBufferBuilder.addOffset(10, allPhonesOffset);
        // Slots 11 to 16 hold the viewer flags as single bytes, 1 for true and 0 for false.
        flatBufferBuilder.addByte(11, (byte) (this.profilePictureIsSilhouette ? 1 : 0));
        flatBufferBuilder.addByte(12, (byte) (this.canViewerMessage ? 1 : 0));
        flatBufferBuilder.addByte(13, (byte) (this.canViewerPost ? 1 : 0));
        flatBufferBuilder.addByte(14, (byte) (this.canViewerPoke ? 1 : 0));
        flatBufferBuilder.addByte(15, (byte) (this.canViewerReport ? 1 : 0));
        flatBufferBuilder.addByte(16, (byte) (this.canViewerBlock ? 1 : 0));
        // Slots 17 to 21 hold offsets to the two enum names and to the id, name and alternate name
        // strings.
        flatBufferBuilder.addOffset(17, friendshipStatusOffset);
        flatBufferBuilder.addOffset(18, subscribeStatusOffset);
        flatBufferBuilder.addOffset(19, idOffset);
        flatBufferBuilder.addOffset(20, nameOffset);
        flatBufferBuilder.addOffset(21, alternateNameOffset);
        // Slots 22 to 25 hold the remaining status flags as bytes, in the order init reads them.
        flatBufferBuilder.addByte(22, (byte) (this.isPartial ? 1 : 0));
        flatBufferBuilder.addByte(23, (byte) (this.isVerified ? 1 : 0));
        flatBufferBuilder.addByte(24, (byte) (this.isWorkUser ? 1 : 0));
        flatBufferBuilder.addByte(25, (byte) (this.isMemorialized ? 1 : 0));
        flatBufferBuilder.addOffset(26, typeNameOffset);
        // endObject closes the table and returns its offset, which the caller needs in order to
        // point at this table from a parent or a root.
        return flatBufferBuilder.endObject();
    }

    /**
     * Reads the fields back from the slots that pack wrote, using the same numbering.
     * cachedState is not touched here.
     */
    public final void init(MutableFlatBuffer mutableFlatBuffer, int position) {
        // Each nested model is read from its slot as the type pack wrote there; reading a slot as
        // another model type would misread the table.
        this.structuredName = mutableFlatBuffer.getFlattenable(position, 0, FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel.class);
        this.postedItemPrivacyScope = mutableFlatBuffer.getFlattenable(position, 1, FetchComposerTargetDataPrivacyScopeModels.ComposerTargetDataPrivacyScopeFieldsModel.class);
        this.profilePicture = mutableFlatBuffer.getFlattenable(position, 2, ConvertibleGraphQLModels.ConvertibleImageFieldsModel.class);
        this.profilePhoto = mutableFlatBuffer.getFlattenable(position, 3, FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel.class);
        this.coverPhoto = mutableFlatBuffer.getFlattenable(position, 4, FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel.class);
        this.timelineContextItems = mutableFlatBuffer.getFlattenable(position, 5, FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel.class);
        this.featuredAboutProfiles = mutableFlatBuffer.getFlattenable(position, 6, FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel.class);
        this.featuredFriends = mutableFlatBuffer.getFlattenable(position, 7, FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel.class);
        this.recentPhoto = mutableFlatBuffer.getFlattenable(position, 8, FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel.class);
        this.taggedMediaset = mutableFlatBuffer.getFlattenable(position, 9, FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel.class);
        // The phone list comes from slot 10, where pack wrote it with createFlattenableList.
        this.allPhones = ImmutableListHelper.toImmutableList(mutableFlatBuffer.getFlattenableList(position, 10, FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel.class));
        // Only a stored 1 reads as true, matching the 1 or 0 that pack writes.
        this.profilePictureIsSilhouette = mutableFlatBuffer.getByte(position, 11) == 1;
        this.canViewerMessage = mutableFlatBuffer.getByte(position, 12) == 1;
        this.canViewerPost = mutableFlatBuffer.getByte(position, 13) == 1;
        this.canViewerPoke = mutableFlatBuffer.getByte(position, 14) == 1;
        this.canViewerReport = mutableFlatBuffer.getByte(position, 15) == 1;
        this.canViewerBlock = mutableFlatBuffer.getByte(position, 16) == 1;
        // A slot left without a string gives null to fromString, and what fromString returns for
        // null decides the enum value.
        this.friendshipStatus = GraphQLFriendshipStatus.fromString(mutableFlatBuffer.getString(position, 17));
        this.subscribeStatus = GraphQLSubscribeStatus.fromString(mutableFlatBuffer.getString(position, 18));
        // The strings come back from slots 19 to 21 with no conversion.
        this.id = mutableFlatBuffer.getString(position, 19);
        this.name = mutableFlatBuffer.getString(position, 20);
        this.alternateName = mutableFlatBuffer.getString(position, 21);
        this.isPartial = mutableFlatBuffer.getByte(position, 22) == 1;
        this.isVerified = mutableFlatBuffer.getByte(position, 23) == 1;
        this.isWorkUser = mutableFlatBuffer.getByte(position, 24) == 1;
        this.isMemorialized = mutableFlatBuffer.getByte(position, 25) == 1;
        // The type is read last because pack put it in the last slot, 26.
        String typeName = mutableFlatBuffer.getString(position, 26);
        // When that slot holds no name, graphqlObjectType keeps the value it already had instead
        // of being set to null, so init can leave a type from an earlier constructor in place.
        if (typeName != null) {
            this.graphqlObjectType = new GraphQLObjectType(typeName);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown as it is; at
        // the call in clone, T is taken to be RuntimeException, so clone has to declare nothing.
        throw (T) thrown;
    }
}
