/*
 * Holds a user's timeline header fields and converts them between a builder, an Android Parcel and
 * a flat buffer table. The public no-argument constructor runs the builder constructor on a fresh
 * builder. The Parcel constructor reads fields in exactly the order writeToParcel writes them, and
 * init reads back by index the slots 0 to 23 that pack fills. accept passes the visitor to each
 * non-null nested model and to each phone entry, but only when visit on this model returns true.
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
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels.ConvertibleImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScopeModels.ComposerTargetDataPrivacyScopeFieldsModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Timeline header model for a user, carried three ways: as JSON through the generated Jackson
 * serializer pair, as an Android Parcel, and as a flat buffer through pack and init.
 * Each path lists the fields in its own order, so a new field has to be added to all three for
 * round trips to keep it.
 */
@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderInitialUserPlutoniumFieldsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderInitialUserPlutoniumFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel implements Flattenable, FetchTimelineCoverMediaGraphQLInterfaces$TimelineCoverMediaSet, FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderCommonFields, FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderInitialUserPlutoniumFields, FetchTimelineHeaderGraphQLInterfaces$TimelineHighQualityContextUserFields, FetchTimelineHeaderGraphQLInterfaces$TimelinePhoneNumbers, Cloneable {

    /**
     * Android finds this factory by its name when unparcelling; createFromParcel hands the parcel
     * to the private Parcel constructor, which owns the read order.
     */
    public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel>() {
        @Override
        public FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel createFromParcel(Parcel parcel) {
            return new FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel(parcel);
        }

        @Override
        public FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel[] newArray(int size) {
            // Only allocates the array; every entry is null until the caller fills it.
            return new FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel[size];
        }
    };

    /**
     * In a flat buffer this is stored by name in slot 23, not as a nested table; init rebuilds it
     * with new GraphQLObjectType(name).
     */
    @JsonProperty("__type__")
    @Nullable
    GraphQLObjectType graphqlObjectType;

    /**
     * The builder constructor turns a null list into an empty one. The Parcel and init paths
     * assign whatever toImmutableList returns, which is why accept still checks for null.
     */
    @JsonProperty("all_phones")
    @Nullable
    ImmutableList<FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel> allPhones;
    @JsonProperty("alternate_name")
    @Nullable
    String alternateName;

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
    /**
     * Has no JSON property and is never written by writeToParcel or pack, so a copy made through
     * the Parcel or the flat buffer starts again at the 0 both constructors set.
     */
    public int flags;
    @JsonProperty("friendship_status")
    @Nullable
    GraphQLFriendshipStatus friendshipStatus;
    /**
     * Also serves as the primary key and may be null, since every path assigns it as read.
     */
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
    @JsonProperty("name")
    @Nullable
    String name;

    @JsonProperty("posted_item_privacy_scope")
    @Nullable
    ComposerTargetDataPrivacyScopeFieldsModel postedItemPrivacyScope;

    @JsonProperty("profile_photo")
    @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel profilePhoto;

    @JsonProperty("profile_picture")
    @Nullable
    ConvertibleImageFieldsModel profilePicture;

    @JsonProperty("profile_picture_is_silhouette")
    boolean profilePictureIsSilhouette;

    @JsonProperty("structured_name")
    @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel structuredName;

    @JsonProperty("subscribe_status")
    @Nullable
    GraphQLSubscribeStatus subscribeStatus;

    @JsonProperty("timeline_context_items")
    @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel timelineContextItems;

    @JsonProperty("timeline_cover_carousel_mediaset")
    @Nullable
    FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetPageFieldsModel timelineCoverCarouselMediaset;

    /**
     * Field values come from the new builder's defaults, except that a null phone list becomes an
     * empty list.
     */
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel() {
        this(new FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel$Builder());
    }

    private FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel(FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel$Builder builder) {
        this.flags = 0;
        this.graphqlObjectType = builder.graphqlObjectType;
        this.structuredName = builder.structuredName;
        this.postedItemPrivacyScope = builder.postedItemPrivacyScope;
        this.profilePicture = builder.profilePicture;
        this.profilePhoto = builder.profilePhoto;
        this.coverPhoto = builder.coverPhoto;
        // A non-null builder list is assigned as the same instance, not copied; a null one becomes
        // ImmutableList.of(), so callers can iterate without a null check.
        if (builder.allPhones == null) {
            this.allPhones = ImmutableList.of();
        } else {
            this.allPhones = builder.allPhones;
        }
        this.timelineContextItems = builder.timelineContextItems;
        this.timelineCoverCarouselMediaset = builder.timelineCoverCarouselMediaset;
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
     * Each read must match writeToParcel's order field for field. Reading one field out of turn
     * shifts every later read onto the wrong bytes.
     */
    private FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel(Parcel parcel) {
        // Starts true and is cleared below unless the last byte is 1. That is the same test the
        // other booleans use, written in two steps.
        boolean memorialized = true;
        this.flags = 0;
        // Each nested parcelable is read with its own class's loader so the framework can rebuild
        // that class.
        this.graphqlObjectType = parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.structuredName = parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel.class.getClassLoader());
        this.postedItemPrivacyScope = parcel.readParcelable(ComposerTargetDataPrivacyScopeFieldsModel.class.getClassLoader());
        this.profilePicture = parcel.readParcelable(ConvertibleImageFieldsModel.class.getClassLoader());
        this.profilePhoto = parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel.class.getClassLoader());
        this.coverPhoto = parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel.class.getClassLoader());
        // readArrayList pairs with writeList in writeToParcel and returns a plain list;
        // toImmutableList turns it into the immutable list the field needs.
        this.allPhones = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel.class.getClassLoader()));
        this.timelineContextItems = parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel.class.getClassLoader());
        this.timelineCoverCarouselMediaset = parcel.readParcelable(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetPageFieldsModel.class.getClassLoader());
        // Only the byte 1 reads as true. Any other value, for example 2, reads as false, the same
        // rule init applies to flat buffer bytes.
        this.profilePictureIsSilhouette = parcel.readByte() == (byte) 1;
        this.canViewerMessage = parcel.readByte() == (byte) 1;
        this.canViewerPost = parcel.readByte() == (byte) 1;
        this.canViewerPoke = parcel.readByte() == (byte) 1;
        this.canViewerReport = parcel.readByte() == (byte) 1;
        this.canViewerBlock = parcel.readByte() == (byte) 1;
        // Both enums go through writeSerializable, so the values are cast back here in the same
        // order.
        this.friendshipStatus = (GraphQLFriendshipStatus) parcel.readSerializable();
        this.subscribeStatus = (GraphQLSubscribeStatus) parcel.readSerializable();
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.alternateName = parcel.readString();
        this.isPartial = parcel.readByte() == (byte) 1;
        this.isVerified = parcel.readByte() == (byte) 1;
        this.isWorkUser = parcel.readByte() == (byte) 1;
        if (parcel.readByte() != (byte) 1) {
            memorialized = false;
        }
        this.isMemorialized = memorialized;
    }

    @Override
    public final int describeContents() {
        // Returns 0, the value that marks a parcel holding no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Write order is the contract with the Parcel constructor. Each boolean is written as one
        // byte, 1 for true and 0 for false. memorializedByte holds the byte for isMemorialized.
        int memorializedByte = 1;
        // The flags argument is passed on unchanged to every nested writeParcelable call.
        parcel.writeParcelable(this.graphqlObjectType, flags);
        parcel.writeParcelable(this.structuredName, flags);
        parcel.writeParcelable(this.postedItemPrivacyScope, flags);
        parcel.writeParcelable(this.profilePicture, flags);
        parcel.writeParcelable(this.profilePhoto, flags);
        parcel.writeParcelable(this.coverPhoto, flags);
        // writeList pairs with readArrayList in the Parcel constructor.
        parcel.writeList(this.allPhones);
        parcel.writeParcelable(this.timelineContextItems, flags);
        parcel.writeParcelable(this.timelineCoverCarouselMediaset, flags);
        parcel.writeByte((byte) (this.profilePictureIsSilhouette ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerMessage ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerPost ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerPoke ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerReport ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerBlock ? 1 : 0));
        parcel.writeSerializable(this.friendshipStatus);
        parcel.writeSerializable(this.subscribeStatus);
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.alternateName);
        parcel.writeByte((byte) (this.isPartial ? 1 : 0));
        parcel.writeByte((byte) (this.isVerified ? 1 : 0));
        parcel.writeByte((byte) (this.isWorkUser ? 1 : 0));
        // Same one-byte encoding as the lines above. For example, isMemorialized false gives
        // memorializedByte 0, and the constructor then reads 0 as false.
        if (!this.isMemorialized) {
            memorializedByte = 0;
        }
        parcel.writeByte((byte) memorializedByte);
    }

    @Override
    @Nullable
    public final String getPrimaryKey() {
        // Returns id as is, so the key is null whenever id is null.
        return this.id;
    }

    /**
     * Shallow copy through Object.clone: the copy shares the phone list, nested models and strings
     * with this instance. The class implements Cloneable, so super.clone does not throw
     * CloneNotSupportedException. sneakyThrow passes any throwable on unchecked so the method needs
     * no throws clause.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        // Returns the deserializer's static map, so every instance hands back the same map object.
        return FetchTimelineHeaderGraphQLModels_TimelineHeaderInitialUserPlutoniumFieldsModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        // Every instance returns the fixed code 1074; the album model below returns 28.
        return 1074;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // If visit returns false, no nested model is visited. Scalar fields, strings, enums and
        // graphqlObjectType are never passed to the visitor.
        if (graphQLModelVisitor.visit(this)) {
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
            if (this.allPhones != null) {
                // Each phone entry is visited in list order through its GraphQLVisitableModel
                // accept.
                Iterator it = this.allPhones.iterator();
                while (it.hasNext()) {
                    ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
                }
            }
            if (this.timelineContextItems != null) {
                this.timelineContextItems.accept(graphQLModelVisitor);
            }
            if (this.timelineCoverCarouselMediaset != null) {
                this.timelineCoverCarouselMediaset.accept(graphQLModelVisitor);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast a no-op, so the original throwable is rethrown unchanged.
        // The RuntimeException return type lets callers write throw sneakyThrow(t) where the
        // compiler needs a throw statement.
        throw (T) thrown;
    }

    /**
     * Every child object, list and string is written before startObject, because a flat buffer
     * cannot build a nested value while a table is open. Slots 0 to 23 are the layout
     * init reads back, so a slot cannot be renumbered on one side only.
     */
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // Each call writes a nested table and returns its offset; the offsets are held in locals
        // until the slots are filled below.
        int structuredNameOffset = flatBufferBuilder.createFlattenable(this.structuredName);
        int postedItemPrivacyScopeOffset = flatBufferBuilder.createFlattenable(this.postedItemPrivacyScope);
        int profilePictureOffset = flatBufferBuilder.createFlattenable(this.profilePicture);
        int profilePhotoOffset = flatBufferBuilder.createFlattenable(this.profilePhoto);
        int coverPhotoOffset = flatBufferBuilder.createFlattenable(this.coverPhoto);
        int allPhonesOffset = flatBufferBuilder.createFlattenableList(this.allPhones);
        int timelineContextItemsOffset = flatBufferBuilder.createFlattenable(this.timelineContextItems);
        int timelineCoverCarouselMediasetOffset = flatBufferBuilder.createFlattenable(this.timelineCoverCarouselMediaset);
        // Enums are stored as their string form; init parses them back with fromString.
        int friendshipStatusOffset = flatBufferBuilder.createEnumString(this.friendshipStatus);
        int subscribeStatusOffset = flatBufferBuilder.createEnumString(this.subscribeStatus);
        int idOffset = flatBufferBuilder.createString(this.id);
        int nameOffset = flatBufferBuilder.createString(this.name);
        int alternateNameOffset = flatBufferBuilder.createString(this.alternateName);
        // Passes the type's name, or null when graphqlObjectType is null; the result fills slot
        // 23.
        int typeNameOffset = flatBufferBuilder.createSharedString(this.graphqlObjectType != null ? this.graphqlObjectType.getName() : null);
        // The 24 here is the slot count for indices 0 to 23. Adding slot 24 means raising it to 25
        // and reading index 24 in init.
        flatBufferBuilder.startObject(24);
        flatBufferBuilder.addOffset(0, structuredNameOffset);
        flatBufferBuilder.addOffset(1, postedItemPrivacyScopeOffset);
        flatBufferBuilder.addOffset(2, profilePictureOffset);
        flatBufferBuilder.addOffset(3, profilePhotoOffset);
        flatBufferBuilder.addOffset(4, coverPhotoOffset);
        flatBufferBuilder.addOffset(5, allPhonesOffset);
        flatBufferBuilder.addOffset(6, timelineContextItemsOffset);
        flatBufferBuilder.addOffset(7, timelineCoverCarouselMediasetOffset);
        // Booleans are stored as bytes, 1 for true and 0 for false. init treats only 1 as true.
        flatBufferBuilder.addByte(8, (byte) (this.profilePictureIsSilhouette ? 1 : 0));
        flatBufferBuilder.addByte(9, (byte) (this.canViewerMessage ? 1 : 0));
        flatBufferBuilder.addByte(10, (byte) (this.canViewerPost ? 1 : 0));
        flatBufferBuilder.addByte(11, (byte) (this.canViewerPoke ? 1 : 0));
        flatBufferBuilder.addByte(12, (byte) (this.canViewerReport ? 1 : 0));
        flatBufferBuilder.addByte(13, (byte) (this.canViewerBlock ? 1 : 0));
        flatBufferBuilder.addOffset(14, friendshipStatusOffset);
        flatBufferBuilder.addOffset(15, subscribeStatusOffset);
        flatBufferBuilder.addOffset(16, idOffset);
        flatBufferBuilder.addOffset(17, nameOffset);
        flatBufferBuilder.addOffset(18, alternateNameOffset);
        flatBufferBuilder.addByte(19, (byte) (this.isPartial ? 1 : 0));
        flatBufferBuilder.addByte(20, (byte) (this.isVerified ? 1 : 0));
        flatBufferBuilder.addByte(21, (byte) (this.isWorkUser ? 1 : 0));
        flatBufferBuilder.addByte(22, (byte) (this.isMemorialized ? 1 : 0));
        flatBufferBuilder.addOffset(23, typeNameOffset);
        // Returns the offset of the finished table so the caller can refer to it.
        return flatBufferBuilder.endObject();
    }

    /**
     * position is the table position inside the buffer, and the slot indices mirror pack. Every field is
     * overwritten except graphqlObjectType, which is set only when slot 23 holds a string.
     */
    public final void init(MutableFlatBuffer mutableFlatBuffer, int position) {
        // Starts true and is cleared unless slot 22 holds byte 1, the same rule as the other
        // boolean slots.
        boolean memorialized = true;
        this.structuredName = mutableFlatBuffer.getFlattenable(position, 0, FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel.class);
        this.postedItemPrivacyScope = mutableFlatBuffer.getFlattenable(position, 1, ComposerTargetDataPrivacyScopeFieldsModel.class);
        this.profilePicture = mutableFlatBuffer.getFlattenable(position, 2, ConvertibleImageFieldsModel.class);
        this.profilePhoto = mutableFlatBuffer.getFlattenable(position, 3, FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel.class);
        this.coverPhoto = mutableFlatBuffer.getFlattenable(position, 4, FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel.class);
        // Slot 5 holds the phone list that createFlattenableList wrote; it is wrapped as an
        // immutable list here.
        this.allPhones = ImmutableListHelper.toImmutableList(mutableFlatBuffer.getFlattenableList(position, 5, FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel.class));
        this.timelineContextItems = mutableFlatBuffer.getFlattenable(position, 6, FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel.class);
        this.timelineCoverCarouselMediaset = mutableFlatBuffer.getFlattenable(position, 7, FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetPageFieldsModel.class);
        this.profilePictureIsSilhouette = mutableFlatBuffer.getByte(position, 8) == (byte) 1;
        this.canViewerMessage = mutableFlatBuffer.getByte(position, 9) == (byte) 1;
        this.canViewerPost = mutableFlatBuffer.getByte(position, 10) == (byte) 1;
        this.canViewerPoke = mutableFlatBuffer.getByte(position, 11) == (byte) 1;
        this.canViewerReport = mutableFlatBuffer.getByte(position, 12) == (byte) 1;
        this.canViewerBlock = mutableFlatBuffer.getByte(position, 13) == (byte) 1;
        // Slots 14 and 15 hold the enum strings that createEnumString wrote, parsed back with
        // fromString.
        this.friendshipStatus = GraphQLFriendshipStatus.fromString(mutableFlatBuffer.getString(position, 14));
        this.subscribeStatus = GraphQLSubscribeStatus.fromString(mutableFlatBuffer.getString(position, 15));
        this.id = mutableFlatBuffer.getString(position, 16);
        this.name = mutableFlatBuffer.getString(position, 17);
        this.alternateName = mutableFlatBuffer.getString(position, 18);
        this.isPartial = mutableFlatBuffer.getByte(position, 19) == (byte) 1;
        this.isVerified = mutableFlatBuffer.getByte(position, 20) == (byte) 1;
        this.isWorkUser = mutableFlatBuffer.getByte(position, 21) == (byte) 1;
        if (mutableFlatBuffer.getByte(position, 22) != (byte) 1) {
            memorialized = false;
        }
        this.isMemorialized = memorialized;
        String typeName = mutableFlatBuffer.getString(position, 23);
        // When slot 23 holds no string, graphqlObjectType keeps whatever value it had before init,
        // such as the builder's.
        if (typeName != null) {
            this.graphqlObjectType = new GraphQLObjectType(typeName);
        }
    }
}
