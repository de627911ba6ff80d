/*
 * Tells FbJsonDeserializer which field of TimelineHeaderUserFieldsModel receives each JSON key of
 * a timeline header user object, 27 keys in all. The static block first registers one instance
 * with GlobalAutoGenDeserializerCache. It then fills a HashMap from snake_case keys to FbJsonField
 * handles found by reflection and publishes it as the read-only jsonFieldMap. getJsonField checks
 * that map for each key and defers to the base class on a miss, and the constructor binds the
 * instance to the model class through init.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class FetchTimelineHeaderGraphQLModels_TimelineHeaderUserFieldsModelDeserializer extends FbJsonDeserializer {
    /**
     * The map is shared by all instances and does not change after class initialization. It is
     * wrapped unmodifiable, so callers reading this public field cannot add or replace entries.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        // The instance is built and registered before jsonFieldMap is assigned. Nothing reached
        // from the constructor may rely on the map, which is still null at this point.
        GlobalAutoGenDeserializerCache.registerDeserializer(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineHeaderUserFieldsModelDeserializer());
        Map<String, FbJsonField> jsonFields = Maps.newHashMap();
        try {
            // all_phones and bylines are the only entries here that pass a second class, which
            // names the model type their values are read as. Those types are
            // TimelinePhoneFieldsModel and TimelineUserBylineFieldsModel, whose own deserializers
            // map display_number and text.
            jsonFields.put("all_phones", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel.class.getDeclaredField("allPhones"), FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel.class));
            jsonFields.put("alternate_name", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel.class.getDeclaredField("alternateName")));
            jsonFields.put("bylines", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel.class.getDeclaredField("bylines"), FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel.class));
            jsonFields.put("can_viewer_block", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel.class.getDeclaredField("canViewerBlock")));
            jsonFields.put("can_viewer_message", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel.class.getDeclaredField("canViewerMessage")));
            jsonFields.put("can_viewer_poke", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel.class.getDeclaredField("canViewerPoke")));
            jsonFields.put("can_viewer_post", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel.class.getDeclaredField("canViewerPost")));
            jsonFields.put("can_viewer_report", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel.class.getDeclaredField("canViewerReport")));
            jsonFields.put("cover_photo", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel.class.getDeclaredField("coverPhoto")));
            jsonFields.put("featured_about_profiles", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel.class.getDeclaredField("featuredAboutProfiles")));
            jsonFields.put("featured_friends", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel.class.getDeclaredField("featuredFriends")));
            jsonFields.put("friendship_status", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel.class.getDeclaredField("friendshipStatus")));
            jsonFields.put("id", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel.class.getDeclaredField("id")));
            jsonFields.put("is_memorialized", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel.class.getDeclaredField("isMemorialized")));
            jsonFields.put("is_partial", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel.class.getDeclaredField("isPartial")));
            jsonFields.put("is_verified", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel.class.getDeclaredField("isVerified")));
            jsonFields.put("is_work_user", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel.class.getDeclaredField("isWorkUser")));
            // "__type__" is the one key that does not follow the snake_case-to-camelCase pattern.
            // It fills graphqlObjectType, and the UserFields serializer writes that field back
            // under the same key.
            jsonFields.put("__type__", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel.class.getDeclaredField("graphqlObjectType")));
            jsonFields.put("name", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel.class.getDeclaredField("name")));
            jsonFields.put("posted_item_privacy_scope", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel.class.getDeclaredField("postedItemPrivacyScope")));
            jsonFields.put("profile_photo", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel.class.getDeclaredField("profilePhoto")));
            jsonFields.put("profile_picture", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel.class.getDeclaredField("profilePicture")));
            jsonFields.put("profile_picture_is_silhouette", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel.class.getDeclaredField("profilePictureIsSilhouette")));
            jsonFields.put("recent_photo", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel.class.getDeclaredField("recentPhoto")));
            jsonFields.put("structured_name", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel.class.getDeclaredField("structuredName")));
            jsonFields.put("subscribe_status", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel.class.getDeclaredField("subscribeStatus")));
            jsonFields.put("tagged_mediaset", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel.class.getDeclaredField("taggedMediaset")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(jsonFields);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        // Lookup is exact and case-sensitive. "is_verified" returns the isVerified handle, while
        // "isVerified" or an unknown key such as "foo" misses, goes to super.getJsonField, and
        // that result is returned unchanged.
        FbJsonField jsonField = jsonFieldMap.get(fieldName);
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }

    /**
     * Binds this instance to the model class through the base class's init. The static block calls
     * this constructor before the map exists.
     */
    public FetchTimelineHeaderGraphQLModels_TimelineHeaderUserFieldsModelDeserializer() {
        init(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel.class);
    }
}
