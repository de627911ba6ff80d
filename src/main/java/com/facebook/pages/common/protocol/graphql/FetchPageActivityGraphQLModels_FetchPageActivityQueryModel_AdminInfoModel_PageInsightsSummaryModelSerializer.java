/*
 * Serializes the insights summary model as a JSON object with its two weekly counters. It is
 * registered with FbSerializerProvider for that model class on class load. A null model is written
 * as JSON null.
 */
package com.facebook.pages.common.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchPageActivityGraphQLModels_FetchPageActivityQueryModel_AdminInfoModel_PageInsightsSummaryModelSerializer extends JsonSerializer<FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$PageInsightsSummaryModel> {
    static {
        FbSerializerProvider.registerSerializer(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$PageInsightsSummaryModel.class, new FetchPageActivityGraphQLModels_FetchPageActivityQueryModel_AdminInfoModel_PageInsightsSummaryModelSerializer());
    }

    @Override
    public final void serialize(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$PageInsightsSummaryModel value, JsonGenerator generator, SerializerProvider provider) throws IOException {
        // The provider is prepared before the null case is handled.
        AutoGenJsonHelper.prepareProvider(provider);
        // A null value writes null and returns without opening an object.
        if (value == null) {
            generator.writeNull();
            return;
        }
        generator.writeStartObject();
        // Both counters are written via writeObjectField with the provider, in the same key order
        // as the deserializer.
        AutoGenJsonHelper.writeObjectField(generator, provider, "weekly_new_likes", value.weeklyNewLikes);
        AutoGenJsonHelper.writeObjectField(generator, provider, "weekly_post_reach", value.weeklyPostReach);
        generator.writeEndObject();
    }
}
