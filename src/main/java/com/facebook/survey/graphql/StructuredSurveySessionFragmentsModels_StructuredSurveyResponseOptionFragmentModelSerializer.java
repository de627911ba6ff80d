/*
 * Writes a StructuredSurveyResponseOptionFragmentModel as a JSON object with option_text then
 * option_value, the keys its deserializer reads. The static block registers the instance with
 * FbSerializerProvider.
 */
package com.facebook.survey.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class StructuredSurveySessionFragmentsModels_StructuredSurveyResponseOptionFragmentModelSerializer extends JsonSerializer<StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel> {
    static {
        FbSerializerProvider.registerSerializer(StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel.class, new StructuredSurveySessionFragmentsModels_StructuredSurveyResponseOptionFragmentModelSerializer());
    }

    @Override
    public final void serialize(StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel value, JsonGenerator generator, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.prepareProvider(provider);
        // A null option is written as JSON null, not as an object missing both keys.
        if (value == null) {
            generator.writeNull();
            return;
        }
        generator.writeStartObject();
        // option_text takes the provider through writeObjectField, while option_value uses plain
        // writeField.
        AutoGenJsonHelper.writeObjectField(generator, provider, "option_text", value.optionText);
        AutoGenJsonHelper.writeField(generator, "option_value", value.optionValue);
        generator.writeEndObject();
    }
}
