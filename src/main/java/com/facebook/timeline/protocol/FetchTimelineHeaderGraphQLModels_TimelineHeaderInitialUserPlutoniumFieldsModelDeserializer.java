/*
 * Lets the shared JSON reader fill an initial user model from its response keys. The static block
 * registers an instance with GlobalAutoGenDeserializerCache and builds a frozen table from JSON
 * key to FbJsonField over the model's declared fields. getJsonField serves keys from that table
 * and defers all others to the base class. The 24 keys are the same as those of the full user
 * deserializer, only listed in another order.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class FetchTimelineHeaderGraphQLModels_TimelineHeaderInitialUserPlutoniumFieldsModelDeserializer extends FbJsonDeserializer {
    /**
     * Assigned once at the end of the static block and never changed; it is public, so other code
     * can see the accepted keys.
     */
    public static final Map<String, FbJsonField> fieldNameToJsonFieldMap;

    static {
        // Registration is the first step of class initialization, ahead of the table; until this
        // class is initialized, GlobalAutoGenDeserializerCache has no entry for the model.
        GlobalAutoGenDeserializerCache.registerDeserializer(FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineHeaderInitialUserPlutoniumFieldsModelDeserializer());
        Map<String, FbJsonField> jsonFields = Maps.newHashMap();
        try {
            // __type__ is put first here and after friendship_status in the full user table, but a
            // HashMap keeps no insertion order, so lookups behave the same. Its field,
            // graphqlObjectType, does not follow the snake_case-to-camelCase pattern of the other
            // keys.
            jsonFields.put("__type__", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel.class.getDeclaredField("graphqlObjectType")));
            // Only all_phones passes a second class, TimelinePhoneFieldsModel, to jsonField
            // alongside its field.
            jsonFields.put("all_phones", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel.class.getDeclaredField("allPhones"), FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel.class));
            jsonFields.put("alternate_name", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel.class.getDeclaredField("alternateName")));
            jsonFields.put("can_viewer_block", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel.class.getDeclaredField("canViewerBlock")));
            jsonFields.put("can_viewer_message", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel.class.getDeclaredField("canViewerMessage")));
            jsonFields.put("can_viewer_poke", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel.class.getDeclaredField("canViewerPoke")));
            jsonFields.put("can_viewer_post", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel.class.getDeclaredField("canViewerPost")));
            jsonFields.put("can_viewer_report", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel.class.getDeclaredField("canViewerReport")));
            jsonFields.put("cover_photo", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel.class.getDeclaredField("coverPhoto")));
            jsonFields.put("friendship_status", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel.class.getDeclaredField("friendshipStatus")));
            // An example of the pattern: id maps to id, and is_work_user to isWorkUser. A
            // duplicate key would silently replace the earlier entry.
            jsonFields.put("id", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel.class.getDeclaredField("id")));
            jsonFields.put("is_memorialized", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel.class.getDeclaredField("isMemorialized")));
            jsonFields.put("is_partial", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel.class.getDeclaredField("isPartial")));
            jsonFields.put("is_verified", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel.class.getDeclaredField("isVerified")));
            jsonFields.put("is_work_user", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel.class.getDeclaredField("isWorkUser")));
            jsonFields.put("name", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel.class.getDeclaredField("name")));
            jsonFields.put("posted_item_privacy_scope", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel.class.getDeclaredField("postedItemPrivacyScope")));
            jsonFields.put("profile_photo", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel.class.getDeclaredField("profilePhoto")));
            jsonFields.put("profile_picture", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel.class.getDeclaredField("profilePicture")));
            jsonFields.put("profile_picture_is_silhouette", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel.class.getDeclaredField("profilePictureIsSilhouette")));
            jsonFields.put("structured_name", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel.class.getDeclaredField("structuredName")));
            jsonFields.put("subscribe_status", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel.class.getDeclaredField("subscribeStatus")));
            jsonFields.put("timeline_context_items", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel.class.getDeclaredField("timelineContextItems")));
            jsonFields.put("timeline_cover_carousel_mediaset", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel.class.getDeclaredField("timelineCoverCarouselMediaset")));
        } catch (Exception e) {
            // Any reflective failure, such as NoSuchFieldException from a renamed field, is
            // rethrown unchecked by propagate. Class initialization then fails rather than leaving
            // a table with some keys absent.
            throw Throwables.propagate(e);
        }
        // Unmodifiable view: a put or remove through it throws UnsupportedOperationException.
        fieldNameToJsonFieldMap = Collections.unmodifiableMap(jsonFields);
    }

    @Override
    public final FbJsonField getJsonField(String fieldName) {
        FbJsonField jsonField = fieldNameToJsonFieldMap.get(fieldName);
        // Example: "subscribe_status" returns the subscribeStatus entry; "nickname", not in the
        // table, returns whatever super.getJsonField gives for it.
        return jsonField == null ? super.getJsonField(fieldName) : jsonField;
    }

    public FetchTimelineHeaderGraphQLModels_TimelineHeaderInitialUserPlutoniumFieldsModelDeserializer() {
        // Passes the model class to the base class's init; this is the constructor the static
        // block uses for the registered instance.
        init(FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel.class);
    }
}
