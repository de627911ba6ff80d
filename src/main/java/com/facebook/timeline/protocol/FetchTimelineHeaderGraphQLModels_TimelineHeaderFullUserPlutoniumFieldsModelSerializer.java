/*
 * Writes a full user model back to JSON through one instance registered with FbSerializerProvider
 * at class initialization. serialize prepares the provider and writes a JSON null for a null
 * model. Otherwise it emits one object whose 24 keys, in a fixed order, are exactly the keys the
 * full user deserializer maps to fields.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineHeaderGraphQLModels_TimelineHeaderFullUserPlutoniumFieldsModelSerializer extends JsonSerializer<FetchTimelineHeaderGraphQLModels$TimelineHeaderFullUserPlutoniumFieldsModel> {
    static {
        FbSerializerProvider.registerSerializer(FetchTimelineHeaderGraphQLModels$TimelineHeaderFullUserPlutoniumFieldsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineHeaderFullUserPlutoniumFieldsModelSerializer());
    }

    @Override
    public final void serialize(FetchTimelineHeaderGraphQLModels$TimelineHeaderFullUserPlutoniumFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Done before the null check, so it also runs when only a null is written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        // The start here and the end below must stay paired; an IOException from any field write
        // propagates and leaves the object unclosed.
        jsonGenerator.writeStartObject();
        // writeObjectField, which also receives the provider, is used for 11 keys such as
        // all_phones and cover_photo. writeField, without it, handles the other 13: id, the names,
        // the can_viewer_ and is_ flags and profile_picture_is_silhouette.
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "all_phones", value.allPhones);
        AutoGenJsonHelper.writeField(jsonGenerator, "alternate_name", value.alternateName);
        AutoGenJsonHelper.writeField(jsonGenerator, "can_viewer_block", value.canViewerBlock);
        AutoGenJsonHelper.writeField(jsonGenerator, "can_viewer_message", value.canViewerMessage);
        AutoGenJsonHelper.writeField(jsonGenerator, "can_viewer_poke", value.canViewerPoke);
        AutoGenJsonHelper.writeField(jsonGenerator, "can_viewer_post", value.canViewerPost);
        AutoGenJsonHelper.writeField(jsonGenerator, "can_viewer_report", value.canViewerReport);
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "cover_photo", value.coverPhoto);
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "friendship_status", value.friendshipStatus);
        // __type__ is written here, between friendship_status and id, whereas the initial user
        // serializer writes it first. Otherwise the two write the same keys with the same helpers.
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "__type__", value.graphqlObjectType);
        AutoGenJsonHelper.writeField(jsonGenerator, "id", value.id);
        AutoGenJsonHelper.writeField(jsonGenerator, "is_memorialized", value.isMemorialized);
        AutoGenJsonHelper.writeField(jsonGenerator, "is_partial", value.isPartial);
        AutoGenJsonHelper.writeField(jsonGenerator, "is_verified", value.isVerified);
        AutoGenJsonHelper.writeField(jsonGenerator, "is_work_user", value.isWorkUser);
        AutoGenJsonHelper.writeField(jsonGenerator, "name", value.name);
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "posted_item_privacy_scope", value.postedItemPrivacyScope);
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "profile_photo", value.profilePhoto);
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "profile_picture", value.profilePicture);
        // profile_picture_is_silhouette uses writeField, although the neighbouring profile keys
        // use writeObjectField.
        AutoGenJsonHelper.writeField(jsonGenerator, "profile_picture_is_silhouette", value.profilePictureIsSilhouette);
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "structured_name", value.structuredName);
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "subscribe_status", value.subscribeStatus);
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "timeline_context_items", value.timelineContextItems);
        AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "timeline_cover_carousel_mediaset", value.timelineCoverCarouselMediaset);
        jsonGenerator.writeEndObject();
    }
}
