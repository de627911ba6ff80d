/*
 * Writes a StructuredSurveyFlowPagesModel as a JSON object holding only buckets, the same key its
 * deserializer maps. The instance is registered with FbSerializerProvider from the static block
 * when the class initializes.
 */
package com.facebook.survey.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class StructuredSurveySessionFragmentsModels_StructuredSurveyFlowFragmentModel_StructuredSurveyFlowPagesModelSerializer extends JsonSerializer<StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel$StructuredSurveyFlowPagesModel> {
    static {
        FbSerializerProvider.registerSerializer(StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel$StructuredSurveyFlowPagesModel.class, new StructuredSurveySessionFragmentsModels_StructuredSurveyFlowFragmentModel_StructuredSurveyFlowPagesModelSerializer());
    }

    @Override
    public final void serialize(StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel$StructuredSurveyFlowPagesModel value, JsonGenerator generator, SerializerProvider provider) throws IOException {
        // The provider is prepared before the null check, so this step runs even when only null is
        // written.
        AutoGenJsonHelper.prepareProvider(provider);
        if (value == null) {
            generator.writeNull();
            return;
        }
        generator.writeStartObject();
        // A populated model gives {"buckets": ...}, with the value handed off together with the
        // provider rather than written inline.
        AutoGenJsonHelper.writeObjectField(generator, provider, "buckets", value.buckets);
        generator.writeEndObject();
    }
}
