/*
 * Writes an admin info model as one JSON object. It uses the same snake_case keys that the
 * matching deserializer maps, in a fixed order. The static block registers an instance with
 * FbSerializerProvider for that model class when the class is loaded. Nested models, the boolean
 * and the description are each passed to an AutoGenJsonHelper call.
 */
package com.facebook.pages.common.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchPageActivityGraphQLModels_FetchPageActivityQueryModel_AdminInfoModelSerializer extends JsonSerializer<FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel> {
    static {
        FbSerializerProvider.registerSerializer(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel.class, new FetchPageActivityGraphQLModels_FetchPageActivityQueryModel_AdminInfoModelSerializer());
    }

    @Override
    public final void serialize(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel value, JsonGenerator generator, SerializerProvider provider) throws IOException {
        // This runs before the null check, so the provider is prepared even when only null is
        // written.
        AutoGenJsonHelper.prepareProvider(provider);
        // A null model produces a JSON null, not an empty object.
        if (value == null) {
            generator.writeNull();
            return;
        }
        generator.writeStartObject();
        // Nested models go to writeObjectField together with the provider.
        AutoGenJsonHelper.writeObjectField(generator, provider, "all_draft_posts", value.allDraftPosts);
        AutoGenJsonHelper.writeObjectField(generator, provider, "all_scheduled_posts", value.allScheduledPosts);
        AutoGenJsonHelper.writeObjectField(generator, provider, "boosted_page_like_promotion_info", value.boostedPageLikePromotionInfo);
        // The description is the only String field, and it uses writeField, which takes no
        // provider.
        AutoGenJsonHelper.writeField(generator, "boosted_page_like_promotion_status_description", value.boostedPageLikePromotionStatusDescription);
        AutoGenJsonHelper.writeObjectField(generator, provider, "can_viewer_promote_for_page_likes", value.canViewerPromoteForPageLikes);
        AutoGenJsonHelper.writeObjectField(generator, provider, "page_insights_summary", value.pageInsightsSummary);
        generator.writeEndObject();
    }
}
