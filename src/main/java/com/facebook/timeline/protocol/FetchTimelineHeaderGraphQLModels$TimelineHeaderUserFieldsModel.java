/*
 * Holds the user fields a timeline header shows (names, photos, featured friends and profiles,
 * bylines, phones, viewer permissions and status flags) and moves them between four forms: JSON
 * through the Jackson deserializer and serializer named on the class, an Android Parcel through
 * writeToParcel and the Parcel constructor, a FlatBuffer through pack and init, and a Builder's
 * fields through the private constructor. writeToParcel and the Parcel constructor must handle the
 * same fields in the same order, and pack and init must use the same slot numbers, or values land
 * in the wrong fields. accept walks the nested models for a GraphQLModelVisitor, and clone returns
 * a shallow field copy.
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

@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderUserFieldsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderUserFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderCommonFields, FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderUserFields, FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderUserOnlyFields, Cloneable {
    /**
     * Android finds this static field by name when it rebuilds an instance from a Parcel, so it
     * must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel> CREATOR = new FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel$1();
    /**
     * Every constructor path sets this to 0, but clone copies whatever value it holds at that
     * moment.
     */
    public int cachedHashCode;
    /**
     * The Builder constructor puts an empty list here in place of null; the Parcel and FlatBuffer
     * paths store whatever ImmutableListHelper.toImmutableList returns.
     */
    @JsonProperty("all_phones")
    @Nullable
    ImmutableList<FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel> allPhones;
    @JsonProperty("alternate_name")
    @Nullable
    String alternateName;
    @JsonProperty("bylines")
    @Nullable
    ImmutableList<FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel> bylines;
    @JsonProperty("can_viewer_block")
    boolean canViewerBlock;
    @JsonProperty("can_viewer_message")
    boolean canViewerMessage;
    @JsonProperty("can_viewer_poke")
    boolean canViewerPoke;
    @JsonProperty("can_viewer_post")
    boolean canViewerPost;
    @JsonProperty("can_viewer_report")
    boolean canViewerReport;
    @JsonProperty("cover_photo")
    @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel coverPhoto;
    @JsonProperty("featured_about_profiles")
    @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel featuredAboutProfiles;
    @JsonProperty("featured_friends")
    @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel featuredFriends;
    @JsonProperty("friendship_status")
    @Nullable
    GraphQLFriendshipStatus friendshipStatus;
    @JsonProperty("id")
    @Nullable
    String id;
    @JsonProperty("is_memorialized")
    boolean isMemorialized;
    @JsonProperty("is_partial")
    boolean isPartial;
    @JsonProperty("is_verified")
    boolean isVerified;
    @JsonProperty("is_work_user")
    boolean isWorkUser;
    /**
     * Read from the JSON key __type__. In the FlatBuffer form only its name is kept, in slot 26.
     */
    @JsonProperty("__type__")
    @Nullable
    GraphQLObjectType graphqlObjectType;
    @JsonProperty("name")
    @Nullable
    String name;
    @JsonProperty("posted_item_privacy_scope")
    @Nullable
    FetchComposerTargetDataPrivacyScopeModels.ComposerTargetDataPrivacyScopeFieldsModel postedItemPrivacyScope;
    @JsonProperty("profile_photo")
    @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel profilePhoto;
    @JsonProperty("profile_picture")
    @Nullable
    ConvertibleGraphQLModels.ConvertibleImageFieldsModel profilePicture;
    @JsonProperty("profile_picture_is_silhouette")
    boolean profilePictureIsSilhouette;
    @JsonProperty("recent_photo")
    @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel recentPhoto;
    @JsonProperty("structured_name")
    @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel structuredName;
    @JsonProperty("subscribe_status")
    @Nullable
    GraphQLSubscribeStatus subscribeStatus;
    @JsonProperty("tagged_mediaset")
    @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel taggedMediaset;

    /**
     * The byte argument is ignored. This package-private constructor forwards to the private
     * Parcel constructor, so other code in the package can build an instance from a Parcel.
     */
    FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel(Parcel parcel, byte b) {
        this(parcel);
    }

    /**
     * Starts from a fresh Builder. Fields take the Builder's initial values, and both lists become
     * empty if the Builder leaves them null.
     */
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel() {
        this(new FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel$Builder());
    }

    /**
     * Nested models and lists are assigned by reference, so this model shares them with the
     * Builder rather than holding copies.
     */
    private FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel$Builder builder) {
        this.cachedHashCode = 0;
        this.graphqlObjectType = builder.graphqlObjectType;
        this.structuredName = builder.structuredName;
        this.postedItemPrivacyScope = builder.postedItemPrivacyScope;
        this.profilePicture = builder.profilePicture;
        this.profilePhoto = builder.profilePhoto;
        this.coverPhoto = builder.coverPhoto;
        this.featuredAboutProfiles = builder.featuredAboutProfiles;
        this.featuredFriends = builder.featuredFriends;
        this.recentPhoto = builder.recentPhoto;
        this.taggedMediaset = builder.taggedMediaset;
        // The null check means a model built from a Builder always has non-null bylines and
        // allPhones. Code that iterates them can rely on that only for this path.
        this.bylines = builder.bylines == null ? ImmutableList.of() : builder.bylines;
        this.allPhones = builder.allPhones == null ? ImmutableList.of() : builder.allPhones;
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
     * Reads fields in exactly the order writeToParcel writes them: type, nine nested models, two
     * lists, six flag bytes, two enums, three strings, four more flag bytes. Any change to one
     * method has to be mirrored in the other.
     */
    private FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel(Parcel parcel) {
        boolean memorialized = true;
        this.cachedHashCode = 0;
        // Each readParcelable gets the class loader of the expected type so the Parcel can load
        // that class when it rebuilds the object.
        this.graphqlObjectType = parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.structuredName = parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel.class.getClassLoader());
        this.postedItemPrivacyScope = parcel.readParcelable(FetchComposerTargetDataPrivacyScopeModels.ComposerTargetDataPrivacyScopeFieldsModel.class.getClassLoader());
        this.profilePicture = parcel.readParcelable(ConvertibleGraphQLModels.ConvertibleImageFieldsModel.class.getClassLoader());
        this.profilePhoto = parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel.class.getClassLoader());
        this.coverPhoto = parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel.class.getClassLoader());
        this.featuredAboutProfiles = parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel.class.getClassLoader());
        this.featuredFriends = parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel.class.getClassLoader());
        this.recentPhoto = parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel.class.getClassLoader());
        this.taggedMediaset = parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel.class.getClassLoader());
        // readArrayList rebuilds a mutable list, which is then converted to an ImmutableList to
        // match the field type.
        this.bylines = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel.class.getClassLoader()));
        this.allPhones = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel.class.getClassLoader()));
        // Each flag is one byte, and only a byte equal to 1 reads as true. For example, a written
        // 0 gives false.
        this.profilePictureIsSilhouette = parcel.readByte() == (byte) 1;
        this.canViewerMessage = parcel.readByte() == (byte) 1;
        this.canViewerPost = parcel.readByte() == (byte) 1;
        this.canViewerPoke = parcel.readByte() == (byte) 1;
        this.canViewerReport = parcel.readByte() == (byte) 1;
        this.canViewerBlock = parcel.readByte() == (byte) 1;
        // The two status enums travel as Serializable values and are cast back here. A null
        // written by writeSerializable reads back as null.
        this.friendshipStatus = (GraphQLFriendshipStatus) parcel.readSerializable();
        this.subscribeStatus = (GraphQLSubscribeStatus) parcel.readSerializable();
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.alternateName = parcel.readString();
        this.isPartial = parcel.readByte() == (byte) 1;
        this.isVerified = parcel.readByte() == (byte) 1;
        this.isWorkUser = parcel.readByte() == (byte) 1;
        // Starts from true and is cleared unless the byte is 1. This gives the same result as the
        // flags above: byte 1 gives true, and byte 0 gives false.
        if (parcel.readByte() != (byte) 1) {
            memorialized = false;
        }
        this.isMemorialized = memorialized;
    }

    /**
     * Returns 0 because no field holds a file descriptor or other special object that the Parcel
     * must handle.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Object.clone copies every field, including cachedHashCode. The lists and nested models stay
     * shared between the original and the copy.
     */
    @Override
    public final Object clone() {
        try {
            // The class implements Cloneable, so super.clone does not fail for lack of that
            // interface. Anything it does throw is rethrown unchanged through sneakyThrow.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The id serves as the key. It is null when no id was set, for example on a model from the
     * no-argument constructor that the Builder left without one.
     */
    @Override
    @Nullable
    public final String getPrimaryKey() {
        return this.id;
    }

    /**
     * Returns the deserializer's static jsonFieldMap instead of building a map, so every instance
     * gets the same map object.
     */
    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return FetchTimelineHeaderGraphQLModels_TimelineHeaderUserFieldsModelDeserializer.jsonFieldMap;
    }

    /**
     * The code is fixed for the class and does not depend on graphqlObjectType.
     */
    public final int getGraphQLType() {
        return 1074;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The visitor sees this model first. Only a true result makes it descend into the
        // children, and a false result skips all of them.
        if (graphQLModelVisitor.visit(this)) {
            // Children are visited in a fixed order: the nine nested models, then each byline,
            // then each phone. Null models are skipped, while enums, strings, flags and
            // graphqlObjectType are not visited.
            if (this.structuredName != null) {
                this.structuredName.accept(graphQLModelVisitor);
            }
            if (this.postedItemPrivacyScope != null) {
                this.postedItemPrivacyScope.accept(graphQLModelVisitor);
            }
            if (this.profilePicture != null) {
                this.profilePicture.accept(graphQLModelVisitor);
            }
            if (this.profilePhoto != null) {
                this.profilePhoto.accept(graphQLModelVisitor);
            }
            if (this.coverPhoto != null) {
                this.coverPhoto.accept(graphQLModelVisitor);
            }
            if (this.featuredAboutProfiles != null) {
                this.featuredAboutProfiles.accept(graphQLModelVisitor);
            }
            if (this.featuredFriends != null) {
                this.featuredFriends.accept(graphQLModelVisitor);
            }
            if (this.recentPhoto != null) {
                this.recentPhoto.accept(graphQLModelVisitor);
            }
            if (this.taggedMediaset != null) {
                this.taggedMediaset.accept(graphQLModelVisitor);
            }
            // The null checks cover lists set through the Parcel or FlatBuffer paths. On the
            // Builder path the lists are never null.
            if (this.bylines != null) {
                Iterator bylineIterator = this.bylines.iterator();
                while (bylineIterator.hasNext()) {
                    ((GraphQLVisitableModel) bylineIterator.next()).accept(graphQLModelVisitor);
                }
            }
            if (this.allPhones != null) {
                Iterator phoneIterator = this.allPhones.iterator();
                while (phoneIterator.hasNext()) {
                    ((GraphQLVisitableModel) phoneIterator.next()).accept(graphQLModelVisitor);
                }
            }
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Starts at 1 and drops to 0 when isMemorialized is false. This matches how the Parcel
        // constructor reads the last byte back.
        int memorializedByte = 1;
        // Writes in the same order the Parcel constructor reads. Inserting, removing or reordering
        // a write here shifts every later field on the reading side.
        parcel.writeParcelable(this.graphqlObjectType, flags);
        parcel.writeParcelable(this.structuredName, flags);
        parcel.writeParcelable(this.postedItemPrivacyScope, flags);
        parcel.writeParcelable(this.profilePicture, flags);
        parcel.writeParcelable(this.profilePhoto, flags);
        parcel.writeParcelable(this.coverPhoto, flags);
        parcel.writeParcelable(this.featuredAboutProfiles, flags);
        parcel.writeParcelable(this.featuredFriends, flags);
        parcel.writeParcelable(this.recentPhoto, flags);
        parcel.writeParcelable(this.taggedMediaset, flags);
        // writeList writes each element as a generic value. The reader passes the element class's
        // loader to readArrayList so those values can be rebuilt.
        parcel.writeList(this.bylines);
        parcel.writeList(this.allPhones);
        // Flags are written as one byte each, 1 for true and 0 for false.
        parcel.writeByte((byte) (this.profilePictureIsSilhouette ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerMessage ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerPost ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerPoke ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerReport ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerBlock ? 1 : 0));
        // Enums go through Java serialization and are read back with readSerializable and a cast.
        parcel.writeSerializable(this.friendshipStatus);
        parcel.writeSerializable(this.subscribeStatus);
        // Strings may be null, and writeString and readString carry a null through as null.
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.alternateName);
        parcel.writeByte((byte) (this.isPartial ? 1 : 0));
        parcel.writeByte((byte) (this.isVerified ? 1 : 0));
        parcel.writeByte((byte) (this.isWorkUser ? 1 : 0));
        if (!this.isMemorialized) {
            memorializedByte = 0;
        }
        parcel.writeByte((byte) memorializedByte);
    }

    /**
     * All child objects, lists, enums and strings are created before startObject, because
     * FlatBuffers does not allow building nested data while a table is open. Each offset is then
     * placed in the slot number that init reads.
     */
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // Each nested model is flattened into the buffer first, and its offset is kept for use
        // once the table is open.
        int structuredNameOffset = flatBufferBuilder.createFlattenable(this.structuredName);
        int postedItemPrivacyScopeOffset = flatBufferBuilder.createFlattenable(this.postedItemPrivacyScope);
        int profilePictureOffset = flatBufferBuilder.createFlattenable(this.profilePicture);
        int profilePhotoOffset = flatBufferBuilder.createFlattenable(this.profilePhoto);
        int coverPhotoOffset = flatBufferBuilder.createFlattenable(this.coverPhoto);
        int featuredAboutProfilesOffset = flatBufferBuilder.createFlattenable(this.featuredAboutProfiles);
        int featuredFriendsOffset = flatBufferBuilder.createFlattenable(this.featuredFriends);
        int recentPhotoOffset = flatBufferBuilder.createFlattenable(this.recentPhoto);
        int taggedMediasetOffset = flatBufferBuilder.createFlattenable(this.taggedMediaset);
        // Lists become vectors of flattened elements, kept as one offset each.
        int bylinesOffset = flatBufferBuilder.createFlattenableList(this.bylines);
        int allPhonesOffset = flatBufferBuilder.createFlattenableList(this.allPhones);
        // Each status is written as the name of its enum constant. init turns that name back into
        // a constant with fromString.
        int friendshipStatusOffset = flatBufferBuilder.createEnumString(this.friendshipStatus);
        int subscribeStatusOffset = flatBufferBuilder.createEnumString(this.subscribeStatus);
        int idOffset = flatBufferBuilder.createString(this.id);
        int nameOffset = flatBufferBuilder.createString(this.name);
        int alternateNameOffset = flatBufferBuilder.createString(this.alternateName);
        // The object type is stored by its name; a null type gives a null name, and init
        // then leaves graphqlObjectType untouched.
        int typeNameOffset = flatBufferBuilder.createSharedString(this.graphqlObjectType != null ? this.graphqlObjectType.getName() : null);
        // 27 slots, read back by index in init
        flatBufferBuilder.startObject(27);
        // Slots 0 to 10 hold offsets of nested models and lists, in the same order as the Parcel
        // writes them.
        flatBufferBuilder.addOffset(0, structuredNameOffset);
        flatBufferBuilder.addOffset(1, postedItemPrivacyScopeOffset);
        flatBufferBuilder.addOffset(2, profilePictureOffset);
        flatBufferBuilder.addOffset(3, profilePhotoOffset);
        flatBufferBuilder.addOffset(4, coverPhotoOffset);
        flatBufferBuilder.addOffset(5, featuredAboutProfilesOffset);
        flatBufferBuilder.addOffset(6, featuredFriendsOffset);
        flatBufferBuilder.addOffset(7, recentPhotoOffset);
        flatBufferBuilder.addOffset(8, taggedMediasetOffset);
        flatBufferBuilder.addOffset(9, bylinesOffset);
        flatBufferBuilder.addOffset(10, allPhonesOffset);
        // Boolean slots take 1 or 0. init treats only 1 as true.
        flatBufferBuilder.addByte(11, (byte) (this.profilePictureIsSilhouette ? 1 : 0));
        flatBufferBuilder.addByte(12, (byte) (this.canViewerMessage ? 1 : 0));
        flatBufferBuilder.addByte(13, (byte) (this.canViewerPost ? 1 : 0));
        flatBufferBuilder.addByte(14, (byte) (this.canViewerPoke ? 1 : 0));
        flatBufferBuilder.addByte(15, (byte) (this.canViewerReport ? 1 : 0));
        flatBufferBuilder.addByte(16, (byte) (this.canViewerBlock ? 1 : 0));
        // Slots 17 to 21 hold offsets of the enum names and plain strings created above.
        flatBufferBuilder.addOffset(17, friendshipStatusOffset);
        flatBufferBuilder.addOffset(18, subscribeStatusOffset);
        flatBufferBuilder.addOffset(19, idOffset);
        flatBufferBuilder.addOffset(20, nameOffset);
        flatBufferBuilder.addOffset(21, alternateNameOffset);
        flatBufferBuilder.addByte(22, (byte) (this.isPartial ? 1 : 0));
        flatBufferBuilder.addByte(23, (byte) (this.isVerified ? 1 : 0));
        flatBufferBuilder.addByte(24, (byte) (this.isWorkUser ? 1 : 0));
        flatBufferBuilder.addByte(25, (byte) (this.isMemorialized ? 1 : 0));
        // The type name goes last, in slot 26. Its offset comes from the shared-string call,
        // unlike the other strings.
        flatBufferBuilder.addOffset(26, typeNameOffset);
        // endObject closes the table and returns its offset. That offset is the position init
        // later receives to read these 27 slots.
        return flatBufferBuilder.endObject();
    }

    /**
     * Slot numbers must match pack exactly. A byte slot counts as true only when it holds 1, so
     * a missing or other value reads as false.
     */
    public final void init(MutableFlatBuffer mutableFlatBuffer, int position) {
        // Each nested model is read back as the class that pack wrote into that slot. A wrong
        // class here would misread the data.
        this.structuredName = mutableFlatBuffer.getFlattenable(position, 0, FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel.class);
        this.postedItemPrivacyScope = mutableFlatBuffer.getFlattenable(position, 1, FetchComposerTargetDataPrivacyScopeModels.ComposerTargetDataPrivacyScopeFieldsModel.class);
        this.profilePicture = mutableFlatBuffer.getFlattenable(position, 2, ConvertibleGraphQLModels.ConvertibleImageFieldsModel.class);
        this.profilePhoto = mutableFlatBuffer.getFlattenable(position, 3, FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel.class);
        this.coverPhoto = mutableFlatBuffer.getFlattenable(position, 4, FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel.class);
        this.featuredAboutProfiles = mutableFlatBuffer.getFlattenable(position, 5, FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel.class);
        this.featuredFriends = mutableFlatBuffer.getFlattenable(position, 6, FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel.class);
        this.recentPhoto = mutableFlatBuffer.getFlattenable(position, 7, FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel.class);
        this.taggedMediaset = mutableFlatBuffer.getFlattenable(position, 8, FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel.class);
        // Vectors are read as lists of the given element class and then converted to
        // ImmutableLists, as the Parcel path does.
        this.bylines = ImmutableListHelper.toImmutableList(mutableFlatBuffer.getFlattenableList(position, 9, FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel.class));
        this.allPhones = ImmutableListHelper.toImmutableList(mutableFlatBuffer.getFlattenableList(position, 10, FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel.class));
        this.profilePictureIsSilhouette = mutableFlatBuffer.getByte(position, 11) == 1;
        this.canViewerMessage = mutableFlatBuffer.getByte(position, 12) == 1;
        this.canViewerPost = mutableFlatBuffer.getByte(position, 13) == 1;
        this.canViewerPoke = mutableFlatBuffer.getByte(position, 14) == 1;
        this.canViewerReport = mutableFlatBuffer.getByte(position, 15) == 1;
        this.canViewerBlock = mutableFlatBuffer.getByte(position, 16) == 1;
        // Both statuses are stored as enum names by createEnumString and rebuilt here with
        // fromString, so renaming an enum constant breaks buffers already written.
        this.friendshipStatus = GraphQLFriendshipStatus.fromString(mutableFlatBuffer.getString(position, 17));
        this.subscribeStatus = GraphQLSubscribeStatus.fromString(mutableFlatBuffer.getString(position, 18));
        // Slots 19 to 21 come back as the id, name and alternate name strings, in the same order
        // pack wrote them.
        this.id = mutableFlatBuffer.getString(position, 19);
        this.name = mutableFlatBuffer.getString(position, 20);
        this.alternateName = mutableFlatBuffer.getString(position, 21);
        this.isPartial = mutableFlatBuffer.getByte(position, 22) == 1;
        this.isVerified = mutableFlatBuffer.getByte(position, 23) == 1;
        this.isWorkUser = mutableFlatBuffer.getByte(position, 24) == 1;
        this.isMemorialized = mutableFlatBuffer.getByte(position, 25) == 1;
        // The type is rebuilt from its stored name with the GraphQLObjectType string constructor.
        String typeName = mutableFlatBuffer.getString(position, 26);
        if (typeName != null) {
            this.graphqlObjectType = new GraphQLObjectType(typeName);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast is not checked at run time, so the original throwable is
        // thrown as is. The method never returns, and its RuntimeException return type only lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
