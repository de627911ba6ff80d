/*
 * Writes the promotion info model as a JSON object with nine keys, in the same snake_case names
 * its deserializer maps. A static block registers the serializer with FbSerializerProvider for the
 * model class. A null model becomes JSON null.
 */
package com.facebook.pages.common.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchPageActivityGraphQLModels_FetchPageActivityQueryModel_AdminInfoModel_BoostedPageLikePromotionInfoModelSerializer extends JsonSerializer<FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$BoostedPageLikePromotionInfoModel> {
    static {
        FbSerializerProvider.registerSerializer(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$BoostedPageLikePromotionInfoModel.class, new FetchPageActivityGraphQLModels_FetchPageActivityQueryModel_AdminInfoModel_BoostedPageLikePromotionInfoModelSerializer());
    }

    @Override
    public final void serialize(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$BoostedPageLikePromotionInfoModel value, JsonGenerator generator, SerializerProvider provider) throws IOException {
        // The provider is prepared before the null check, so it is prepared on every call.
        AutoGenJsonHelper.prepareProvider(provider);
        // A null input writes null and skips the object entirely.
        if (value == null) {
            generator.writeNull();
            return;
        }
        generator.writeStartObject();
        // The two enums, the boolean, the ints and the longs all go through writeObjectField with
        // the provider.
        AutoGenJsonHelper.writeObjectField(generator, provider, "boosting_status", value.boostingStatus);
        // budget and spent are Strings and are written with writeField, which is given no
        // provider.
        AutoGenJsonHelper.writeField(generator, "budget", value.budget);
        AutoGenJsonHelper.writeObjectField(generator, provider, "has_editable_promotion", value.hasEditablePromotion);
        AutoGenJsonHelper.writeObjectField(generator, provider, "kpi", value.kpi);
        AutoGenJsonHelper.writeObjectField(generator, provider, "reach", value.reach);
        AutoGenJsonHelper.writeObjectField(generator, provider, "reset_period", value.resetPeriod);
        AutoGenJsonHelper.writeField(generator, "spent", value.spent);
        // The key order here is fixed and follows the order of the deserializer table.
        AutoGenJsonHelper.writeObjectField(generator, provider, "start_time", value.startTime);
        AutoGenJsonHelper.writeObjectField(generator, provider, "stop_time", value.stopTime);
        generator.writeEndObject();
    }
}
