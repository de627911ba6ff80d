/*
 * Tells FbJsonDeserializer which field of TimelineHeaderUserFieldsWithContextModel receives each
 * of 27 JSON keys. The set is the UserFields one with bylines replaced by timeline_context_items.
 * The static block registers one instance with GlobalAutoGenDeserializerCache, then builds a
 * reflection-based map from key to FbJsonField and stores it unmodifiable. getJsonField checks the
 * map per key and defers to the base class on a miss. The keys match those written by the
 * WithContext serializer.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class FetchTimelineHeaderGraphQLModels_TimelineHeaderUserFieldsWithContextModelDeserializer extends FbJsonDeserializer {
    /**
     * The map is shared by every instance and fixed once class initialization ends. It is exposed
     * publicly but wrapped, so callers cannot add or replace entries.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        // Registration runs before jsonFieldMap is assigned, so the constructor and init must not
        // depend on the map. It is still null here.
        GlobalAutoGenDeserializerCache.registerDeserializer(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class, new FetchTimelineHeaderGraphQLModels_TimelineHeaderUserFieldsWithContextModelDeserializer());
        Map<String, FbJsonField> jsonFields = Maps.newHashMap();
        try {
            // The entries go into a HashMap, so their order here has no effect on lookups. It only
            // mirrors the order in which the serializer writes the keys.
            jsonFields.put("__type__", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("graphqlObjectType")));
            jsonFields.put("structured_name", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("structuredName")));
            jsonFields.put("posted_item_privacy_scope", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("postedItemPrivacyScope")));
            jsonFields.put("profile_picture", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("profilePicture")));
            jsonFields.put("profile_photo", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("profilePhoto")));
            jsonFields.put("cover_photo", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("coverPhoto")));
            // timeline_context_items is the field this model has and TimelineHeaderUserFieldsModel
            // lacks. Unlike all_phones below, it is registered with no second class.
            jsonFields.put("timeline_context_items", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("timelineContextItems")));
            jsonFields.put("featured_about_profiles", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("featuredAboutProfiles")));
            jsonFields.put("featured_friends", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("featuredFriends")));
            jsonFields.put("recent_photo", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("recentPhoto")));
            jsonFields.put("tagged_mediaset", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("taggedMediaset")));
            // This is the only entry given a value model class. It pairs all_phones with
            // TimelinePhoneFieldsModel, the same pairing the UserFields deserializer uses.
            jsonFields.put("all_phones", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("allPhones"), FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel.class));
            jsonFields.put("profile_picture_is_silhouette", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("profilePictureIsSilhouette")));
            jsonFields.put("can_viewer_message", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("canViewerMessage")));
            jsonFields.put("can_viewer_post", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("canViewerPost")));
            jsonFields.put("can_viewer_poke", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("canViewerPoke")));
            jsonFields.put("can_viewer_report", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("canViewerReport")));
            jsonFields.put("can_viewer_block", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("canViewerBlock")));
            jsonFields.put("friendship_status", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("friendshipStatus")));
            jsonFields.put("subscribe_status", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("subscribeStatus")));
            jsonFields.put("id", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("id")));
            jsonFields.put("name", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("name")));
            jsonFields.put("alternate_name", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("alternateName")));
            jsonFields.put("is_partial", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("isPartial")));
            jsonFields.put("is_verified", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("isVerified")));
            jsonFields.put("is_work_user", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("isWorkUser")));
            jsonFields.put("is_memorialized", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("isMemorialized")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(jsonFields);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        // Lookup is an exact match. "timeline_context_items" returns the timelineContextItems
        // handle, while "bylines" is not in this map and goes to super.getJsonField.
        FbJsonField jsonField = jsonFieldMap.get(fieldName);
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }

    /**
     * Binds this instance to the WithContext model class through the base class's init.
     */
    public FetchTimelineHeaderGraphQLModels_TimelineHeaderUserFieldsWithContextModelDeserializer() {
        init(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class);
    }
}
