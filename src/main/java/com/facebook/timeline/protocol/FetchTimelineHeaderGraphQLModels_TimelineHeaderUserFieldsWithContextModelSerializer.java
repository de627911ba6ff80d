/*
 * Writes a TimelineHeaderUserFieldsWithContextModel as one JSON object with 27 keys, or as JSON
 * null for a null model. An instance is registered with FbSerializerProvider when the class is
 * initialized. serialize prepares the provider, opens the object, writes each field and closes it.
 * The keys match those the WithContext deserializer maps, so output read back lands in the same
 * fields regardless of write order.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineHeaderGraphQLModels_TimelineHeaderUserFieldsWithContextModelSerializer extends JsonSerializer<FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel> {
    static {
        FbSerializerProvider.registerSerializer(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class, new FetchTimelineHeaderGraphQLModels_TimelineHeaderUserFieldsWithContextModelSerializer());
    }

    @Override
    public final void serialize(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The provider is prepared before the null check, so this step also runs for a null model.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        // All field writes sit between this call and writeEndObject. If one throws IOException,
        // the object is left open and the exception reaches the caller.
        jsonGenerator.writeStartObject();
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "__type__", value.graphqlObjectType);
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "structured_name", value.structuredName);
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "posted_item_privacy_scope", value.postedItemPrivacyScope);
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "profile_picture", value.profilePicture);
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "profile_photo", value.profilePhoto);
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "cover_photo", value.coverPhoto);
        // timeline_context_items uses the provider-taking helper like the other nested values. It
        // is the key this serializer writes and the UserFields serializer does not, while bylines
        // is absent here.
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "timeline_context_items", value.timelineContextItems);
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "featured_about_profiles", value.featuredAboutProfiles);
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "featured_friends", value.featuredFriends);
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "recent_photo", value.recentPhoto);
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "tagged_mediaset", value.taggedMediaset);
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "all_phones", value.allPhones);
        // From here, flags and identifiers use plain writeField. The exceptions are
        // friendship_status and subscribe_status, which go through the provider like the nested
        // values above.
        AutoGenJsonHelper.writeField(jsonGenerator, "profile_picture_is_silhouette", value.profilePictureIsSilhouette);
        AutoGenJsonHelper.writeField(jsonGenerator, "can_viewer_message", value.canViewerMessage);
        AutoGenJsonHelper.writeField(jsonGenerator, "can_viewer_post", value.canViewerPost);
        AutoGenJsonHelper.writeField(jsonGenerator, "can_viewer_poke", value.canViewerPoke);
        AutoGenJsonHelper.writeField(jsonGenerator, "can_viewer_report", value.canViewerReport);
        AutoGenJsonHelper.writeField(jsonGenerator, "can_viewer_block", value.canViewerBlock);
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "friendship_status", value.friendshipStatus);
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "subscribe_status", value.subscribeStatus);
        AutoGenJsonHelper.writeField(jsonGenerator, "id", value.id);
        AutoGenJsonHelper.writeField(jsonGenerator, "name", value.name);
        AutoGenJsonHelper.writeField(jsonGenerator, "alternate_name", value.alternateName);
        AutoGenJsonHelper.writeField(jsonGenerator, "is_partial", value.isPartial);
        AutoGenJsonHelper.writeField(jsonGenerator, "is_verified", value.isVerified);
        AutoGenJsonHelper.writeField(jsonGenerator, "is_work_user", value.isWorkUser);
        AutoGenJsonHelper.writeField(jsonGenerator, "is_memorialized", value.isMemorialized);
        jsonGenerator.writeEndObject();
    }
}
