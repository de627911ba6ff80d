/*
 * Holds one profile header's data (names, id, photos, phone list, viewer permission flags,
 * friendship and subscribe status, object type) as mutable package-private fields, and moves it
 * between several forms. Instances come from the Jackson deserializer named in the annotations,
 * from a builder, from an Android Parcel through CREATOR, or are refilled in place from a
 * FlatBuffer by init. pack and init share a fixed slot layout. writeToParcel and the private
 * parcel constructor share a fixed write/read order. accept walks the nested models for a visitor,
 * and clone gives a shallow copy.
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

/**
 * Jackson uses the two named generated classes for JSON, and getGraphQLFieldNameToJsonFieldMap
 * hands out the deserializer's own static map, so every instance returns that same map object.
 */
@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderFullUserPlutoniumFieldsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderFullUserPlutoniumFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineHeaderFullUserPlutoniumFieldsModel implements Flattenable, FetchTimelineCoverMediaGraphQLInterfaces$TimelineCoverMediaSet, FetchTimelineHeaderGraphQLInterfaces$TimelineContextUserFields, FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderCommonFields, FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFullUserPlutoniumFields, FetchTimelineHeaderGraphQLInterfaces$TimelinePhoneNumbers, Cloneable {
    /**
     * Follows Android's Parcelable contract: createFromParcel goes through the byte-marker
     * constructor into the private parcel constructor, which reads fields in the exact order
     * writeToParcel wrote them.
     */
    public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderFullUserPlutoniumFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderFullUserPlutoniumFieldsModel>() {
        @Override
        public FetchTimelineHeaderGraphQLModels$TimelineHeaderFullUserPlutoniumFieldsModel createFromParcel(Parcel source) {
            return new FetchTimelineHeaderGraphQLModels$TimelineHeaderFullUserPlutoniumFieldsModel(source, (byte) 0);
        }

        @Override
        public FetchTimelineHeaderGraphQLModels$TimelineHeaderFullUserPlutoniumFieldsModel[] newArray(int size) {
            // Returns an array of the requested size whose elements are all null, as the
            // Parcelable.Creator contract expects.
            return new FetchTimelineHeaderGraphQLModels$TimelineHeaderFullUserPlutoniumFieldsModel[size];
        }
    };
    /**
     * Both private constructors set this to 0, and Object.clone copies its current value into the
     * clone along with the other fields.
     */
    public int cachedHashCode = 0;
    /**
     * The builder constructor turns a null list into an empty one, but Jackson, init and the
     * parcel constructor assign this field by other paths, so readers still check it for null.
     */
    @JsonProperty("all_phones")
    @Nullable
    ImmutableList<FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel> allPhones;
    @JsonProperty("alternate_name")
    @Nullable
    String alternateName;
    /**
     * Each boolean flag is written as one byte, 1 for true and 0 for false, both in pack and in
     * writeToParcel; readers treat only the byte 1 as true.
     */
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
    @JsonProperty("friendship_status")
    @Nullable
    GraphQLFriendshipStatus friendshipStatus;
    /**
     * This is kept as an object here, but pack stores only its name string and writeToParcel
     * writes it as a Parcelable.
     */
    @JsonProperty("__type__")
    @Nullable
    GraphQLObjectType graphqlObjectType;
    /**
     * Also serves as the model's primary key through getPrimaryKey, so a model with no id has a
     * null key.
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
    FetchComposerTargetDataPrivacyScopeModels.ComposerTargetDataPrivacyScopeFieldsModel postedItemPrivacyScope;
    @JsonProperty("profile_photo")
    @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel profilePhoto;
    @JsonProperty("profile_picture")
    @Nullable
    ConvertibleGraphQLModels.ConvertibleImageFieldsModel profilePicture;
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
     * Because the class implements Cloneable, Object.clone makes a shallow field-by-field copy, so
     * the clone shares the nested models and the phone list with the original.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable thrown) {
            // The throw here only lets the method compile, since sneakyThrow always throws before
            // returning.
            throw sneakyThrow(thrown);
        }
    }

    // Entry point used by CREATOR to rebuild the model from a parcel.
    FetchTimelineHeaderGraphQLModels$TimelineHeaderFullUserPlutoniumFieldsModel(Parcel parcel, byte marker) {
        this(parcel);
    }

    /**
     * Builds from a fresh builder, so every field takes that builder's starting value, except that
     * a null phone list becomes an empty ImmutableList.
     */
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderFullUserPlutoniumFieldsModel() {
        this(new FetchTimelineHeaderGraphQLModels$TimelineHeaderFullUserPlutoniumFieldsModel$Builder());
    }

    /**
     * Returns null when the id was never set or was read back as null.
     */
    @Override
    @Nullable
    public final String getPrimaryKey() {
        return this.id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        // The map is a static field of the deserializer, shared by all instances rather than built
        // per call.
        return FetchTimelineHeaderGraphQLModels_TimelineHeaderFullUserPlutoniumFieldsModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        return 1074;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // Children are visited only when visit returns true for this model, and null children are
        // skipped. The visit order matches pack slots 0 through 7. Each phone entry is cast to
        // GraphQLVisitableModel.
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
            // An empty list visits nothing. Each element is visited in list order, after the cover
            // photo and before the context items.
            if (this.allPhones != null) {
                Iterator it = this.allPhones.iterator();
                while (it.hasNext()) {
                    ((GraphQLVisitableModel) it.next()).accept(visitor);
                }
            }
            if (this.timelineContextItems != null) {
                this.timelineContextItems.accept(visitor);
            }
            if (this.timelineCoverCarouselMediaset != null) {
                this.timelineCoverCarouselMediaset.accept(visitor);
            }
        }
    }

    /**
     * Returns the offset of the finished table, which a parent model can pass to its own
     * addOffset. Every child model, list and string is created first and only its offset kept,
     * because FlatBuffers requires a table's fields to be added between startObject and endObject
     * with no other object being built in between.
     */
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        int structuredNameOffset = flatBufferBuilder.createFlattenable(this.structuredName);
        int postedItemPrivacyScopeOffset = flatBufferBuilder.createFlattenable(this.postedItemPrivacyScope);
        int profilePictureOffset = flatBufferBuilder.createFlattenable(this.profilePicture);
        int profilePhotoOffset = flatBufferBuilder.createFlattenable(this.profilePhoto);
        int coverPhotoOffset = flatBufferBuilder.createFlattenable(this.coverPhoto);
        // The phone list goes through createFlattenableList, and init reads it back from slot 5
        // with getFlattenableList.
        int allPhonesOffset = flatBufferBuilder.createFlattenableList(this.allPhones);
        int timelineContextItemsOffset = flatBufferBuilder.createFlattenable(this.timelineContextItems);
        int timelineCoverCarouselMediasetOffset = flatBufferBuilder.createFlattenable(this.timelineCoverCarouselMediaset);
        // Enums are stored as strings here, and init turns them back with fromString on slots 14
        // and 15.
        int friendshipStatusOffset = flatBufferBuilder.createEnumString(this.friendshipStatus);
        int subscribeStatusOffset = flatBufferBuilder.createEnumString(this.subscribeStatus);
        int idOffset = flatBufferBuilder.createString(this.id);
        int nameOffset = flatBufferBuilder.createString(this.name);
        int alternateNameOffset = flatBufferBuilder.createString(this.alternateName);
        // The object type is stored only by its name, and init builds a new
        // GraphQLObjectType from that name.
        int graphqlObjectTypeOffset = flatBufferBuilder.createSharedString(this.graphqlObjectType != null ? this.graphqlObjectType.getName() : null);
        // The 24 is the slot count: slots run 0 through 23. A new field would take slot 24, and
        // this number would become 25. Each slot number must mean the same field here and in
        // init.
        flatBufferBuilder.startObject(24);
        // Slots 0 through 7 hold the nested-model offsets in the same order accept visits them.
        flatBufferBuilder.addOffset(0, structuredNameOffset);
        flatBufferBuilder.addOffset(1, postedItemPrivacyScopeOffset);
        flatBufferBuilder.addOffset(2, profilePictureOffset);
        flatBufferBuilder.addOffset(3, profilePhotoOffset);
        flatBufferBuilder.addOffset(4, coverPhotoOffset);
        flatBufferBuilder.addOffset(5, allPhonesOffset);
        flatBufferBuilder.addOffset(6, timelineContextItemsOffset);
        flatBufferBuilder.addOffset(7, timelineCoverCarouselMediasetOffset);
        // Booleans take one byte each. For example, profilePictureIsSilhouette true writes 1 into
        // slot 8, and init then reads slot 8 back as true.
        flatBufferBuilder.addByte(8, (byte) (this.profilePictureIsSilhouette ? 1 : 0));
        flatBufferBuilder.addByte(9, (byte) (this.canViewerMessage ? 1 : 0));
        flatBufferBuilder.addByte(10, (byte) (this.canViewerPost ? 1 : 0));
        flatBufferBuilder.addByte(11, (byte) (this.canViewerPoke ? 1 : 0));
        flatBufferBuilder.addByte(12, (byte) (this.canViewerReport ? 1 : 0));
        flatBufferBuilder.addByte(13, (byte) (this.canViewerBlock ? 1 : 0));
        // Slots 14 through 18 are string offsets: the two enum names, then id, name and
        // alternateName.
        flatBufferBuilder.addOffset(14, friendshipStatusOffset);
        flatBufferBuilder.addOffset(15, subscribeStatusOffset);
        flatBufferBuilder.addOffset(16, idOffset);
        flatBufferBuilder.addOffset(17, nameOffset);
        flatBufferBuilder.addOffset(18, alternateNameOffset);
        // The last four flags sit in slots 19 to 22, after the strings, so their slot numbers do
        // not follow the order of the earlier flags.
        flatBufferBuilder.addByte(19, (byte) (this.isPartial ? 1 : 0));
        flatBufferBuilder.addByte(20, (byte) (this.isVerified ? 1 : 0));
        flatBufferBuilder.addByte(21, (byte) (this.isWorkUser ? 1 : 0));
        flatBufferBuilder.addByte(22, (byte) (this.isMemorialized ? 1 : 0));
        flatBufferBuilder.addOffset(23, graphqlObjectTypeOffset);
        return flatBufferBuilder.endObject();
    }

    /**
     * Reads the table written by pack, using the same slot numbers, so each index must name the
     * same field in both methods. Fields are overwritten on this instance in place rather than on
     * a new one.
     */
    public final void init(MutableFlatBuffer buffer, int offset) {
        this.structuredName = buffer.getFlattenable(offset, 0, FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel.class);
        this.postedItemPrivacyScope = buffer.getFlattenable(offset, 1, FetchComposerTargetDataPrivacyScopeModels.ComposerTargetDataPrivacyScopeFieldsModel.class);
        this.profilePicture = buffer.getFlattenable(offset, 2, ConvertibleGraphQLModels.ConvertibleImageFieldsModel.class);
        this.profilePhoto = buffer.getFlattenable(offset, 3, FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel.class);
        this.coverPhoto = buffer.getFlattenable(offset, 4, FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel.class);
        // The list read from slot 5 is wrapped by ImmutableListHelper.toImmutableList before it is
        // stored, so allPhones keeps its ImmutableList type.
        this.allPhones = ImmutableListHelper.toImmutableList(buffer.getFlattenableList(offset, 5, FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel.class));
        this.timelineContextItems = buffer.getFlattenable(offset, 6, FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel.class);
        this.timelineCoverCarouselMediaset = buffer.getFlattenable(offset, 7, FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetPageFieldsModel.class);
        // Only a stored byte of exactly 1 gives true. For example, a byte 0 gives false, and so
        // would any other value.
        this.profilePictureIsSilhouette = buffer.getByte(offset, 8) == 1;
        this.canViewerMessage = buffer.getByte(offset, 9) == 1;
        this.canViewerPost = buffer.getByte(offset, 10) == 1;
        this.canViewerPoke = buffer.getByte(offset, 11) == 1;
        this.canViewerReport = buffer.getByte(offset, 12) == 1;
        this.canViewerBlock = buffer.getByte(offset, 13) == 1;
        // Slots 14 and 15 hold the strings createEnumString wrote, and each enum's fromString
        // turns them back into values.
        this.friendshipStatus = GraphQLFriendshipStatus.fromString(buffer.getString(offset, 14));
        this.subscribeStatus = GraphQLSubscribeStatus.fromString(buffer.getString(offset, 15));
        this.id = buffer.getString(offset, 16);
        this.name = buffer.getString(offset, 17);
        this.alternateName = buffer.getString(offset, 18);
        this.isPartial = buffer.getByte(offset, 19) == 1;
        this.isVerified = buffer.getByte(offset, 20) == 1;
        this.isWorkUser = buffer.getByte(offset, 21) == 1;
        this.isMemorialized = buffer.getByte(offset, 22) == 1;
        // When slot 23 holds no string, graphqlObjectType is not assigned and keeps whatever it
        // held before.
        String typeName = buffer.getString(offset, 23);
        if (typeName != null) {
            this.graphqlObjectType = new GraphQLObjectType(typeName);
        }
    }

    @Override
    public final int describeContents() {
        // Returns 0 to tell Android that the parcel holds no file descriptors or other special
        // objects.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // memorializedByte starts at 1 and is cleared only when isMemorialized is false. The last
        // byte thus follows the same 1/0 encoding as the flags written above it.
        byte memorializedByte = (byte) 1;
        // The object type is written first here, while pack puts it in the last slot. Only this
        // method's order has to match the parcel constructor. Swapping any two writes without
        // swapping the reads would hand values to the wrong fields.
        parcel.writeParcelable(this.graphqlObjectType, flags);
        parcel.writeParcelable(this.structuredName, flags);
        parcel.writeParcelable(this.postedItemPrivacyScope, flags);
        parcel.writeParcelable(this.profilePicture, flags);
        parcel.writeParcelable(this.profilePhoto, flags);
        parcel.writeParcelable(this.coverPhoto, flags);
        // writeList writes the phone list element by element, and the parcel constructor reads it
        // back with readArrayList and wraps it as an ImmutableList.
        parcel.writeList(this.allPhones);
        parcel.writeParcelable(this.timelineContextItems, flags);
        parcel.writeParcelable(this.timelineCoverCarouselMediaset, flags);
        parcel.writeByte((byte) (this.profilePictureIsSilhouette ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerMessage ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerPost ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerPoke ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerReport ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerBlock ? 1 : 0));
        // Both enums go through Java serialization here, and the reader casts them back, so the
        // types written and read must match.
        parcel.writeSerializable(this.friendshipStatus);
        parcel.writeSerializable(this.subscribeStatus);
        // Parcel.writeString accepts null, and readString returns null for it, so absent strings
        // survive the trip.
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.alternateName);
        parcel.writeByte((byte) (this.isPartial ? 1 : 0));
        parcel.writeByte((byte) (this.isVerified ? 1 : 0));
        parcel.writeByte((byte) (this.isWorkUser ? 1 : 0));
        if (!this.isMemorialized) {
            memorializedByte = (byte) 0;
        }
        // This is the last byte written, and the parcel constructor reads it last to set
        // isMemorialized.
        parcel.writeByte(memorializedByte);
    }

    /**
     * Rebuilds every field in exactly the order writeToParcel wrote it, and resets cachedHashCode
     * to 0 instead of reading it, because the writer never stores it.
     */
    private FetchTimelineHeaderGraphQLModels$TimelineHeaderFullUserPlutoniumFieldsModel(Parcel parcel) {
        boolean memorialized = true;
        this.cachedHashCode = 0;
        // Each readParcelable gets the class loader of the type expected in that position, so
        // Android can find the parcelled class when it rebuilds it.
        this.graphqlObjectType = parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.structuredName = parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel.class.getClassLoader());
        this.postedItemPrivacyScope = parcel.readParcelable(FetchComposerTargetDataPrivacyScopeModels.ComposerTargetDataPrivacyScopeFieldsModel.class.getClassLoader());
        this.profilePicture = parcel.readParcelable(ConvertibleGraphQLModels.ConvertibleImageFieldsModel.class.getClassLoader());
        this.profilePhoto = parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel.class.getClassLoader());
        this.coverPhoto = parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel.class.getClassLoader());
        // The class loader passed here is used to rebuild each phone entry that writeList stored.
        this.allPhones = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel.class.getClassLoader()));
        this.timelineContextItems = parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel.class.getClassLoader());
        this.timelineCoverCarouselMediaset = parcel.readParcelable(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetPageFieldsModel.class.getClassLoader());
        // These six reads match the six flag bytes written after the nested models. A byte 1 gives
        // true, and any other byte gives false.
        this.profilePictureIsSilhouette = parcel.readByte() == (byte) 1;
        this.canViewerMessage = parcel.readByte() == (byte) 1;
        this.canViewerPost = parcel.readByte() == (byte) 1;
        this.canViewerPoke = parcel.readByte() == (byte) 1;
        this.canViewerReport = parcel.readByte() == (byte) 1;
        this.canViewerBlock = parcel.readByte() == (byte) 1;
        // Reads back the serialized enums. A value of another type in this position would make the
        // cast throw ClassCastException.
        this.friendshipStatus = (GraphQLFriendshipStatus) parcel.readSerializable();
        this.subscribeStatus = (GraphQLSubscribeStatus) parcel.readSerializable();
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.alternateName = parcel.readString();
        this.isPartial = parcel.readByte() == (byte) 1;
        this.isVerified = parcel.readByte() == (byte) 1;
        this.isWorkUser = parcel.readByte() == (byte) 1;
        // As with the other flags, only a final byte of 1 leaves memorialized true. For example,
        // the 0 written for a non-memorialized model sets it to false.
        if (parcel.readByte() != (byte) 1) {
            memorialized = false;
        }
        this.isMemorialized = memorialized;
    }

    /**
     * Copies each builder field straight into this model, so the model and the builder share the
     * same nested objects and list.
     */
    private FetchTimelineHeaderGraphQLModels$TimelineHeaderFullUserPlutoniumFieldsModel(FetchTimelineHeaderGraphQLModels$TimelineHeaderFullUserPlutoniumFieldsModel$Builder builder) {
        this.cachedHashCode = 0;
        this.graphqlObjectType = builder.graphqlObjectType;
        this.structuredName = builder.structuredName;
        this.postedItemPrivacyScope = builder.postedItemPrivacyScope;
        this.profilePicture = builder.profilePicture;
        this.profilePhoto = builder.profilePhoto;
        this.coverPhoto = builder.coverPhoto;
        // Turns a missing list into an empty ImmutableList, so a built model never starts with a
        // null phone list.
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
        // The builder's values are only copied here and not checked, so nulls in any of the other
        // nullable fields pass through unchanged.
        this.isMemorialized = builder.isMemorialized;
    }

    // Rethrows any throwable without declaring it, so clone() needs no throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown
        // unchanged. At clone's call site Java infers T as RuntimeException, so no checked
        // exception has to be declared.
        throw (T) thrown;
    }
}
