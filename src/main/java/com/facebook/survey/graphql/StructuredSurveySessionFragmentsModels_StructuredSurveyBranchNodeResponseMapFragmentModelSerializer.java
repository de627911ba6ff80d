/*
 * Writes a branch node response map model to JSON under the snake_case keys its deserializer
 * reads. Loading the class registers one instance with FbSerializerProvider for the model class.
 * serialize prepares the provider, writes JSON null for a null model, and otherwise writes an
 * object holding both integer lists through AutoGenJsonHelper.
 */
package com.facebook.survey.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class StructuredSurveySessionFragmentsModels_StructuredSurveyBranchNodeResponseMapFragmentModelSerializer extends JsonSerializer<StructuredSurveySessionFragmentsModels$StructuredSurveyBranchNodeResponseMapFragmentModel> {
    static {
        FbSerializerProvider.registerSerializer(StructuredSurveySessionFragmentsModels$StructuredSurveyBranchNodeResponseMapFragmentModel.class, new StructuredSurveySessionFragmentsModels_StructuredSurveyBranchNodeResponseMapFragmentModelSerializer());
    }

    @Override
    public final void serialize(StructuredSurveySessionFragmentsModels$StructuredSurveyBranchNodeResponseMapFragmentModel value, JsonGenerator generator, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.prepareProvider(provider);
        if (value == null) {
            generator.writeNull();
            return;
        }
        generator.writeStartObject();
        // These keys must stay in step with the deserializer's table, or a written model won't
        // read back into the same fields.
        AutoGenJsonHelper.writeObjectField(generator, provider, "answer_option_values", value.answerOptionValues);
        AutoGenJsonHelper.writeObjectField(generator, provider, "destination_indices", value.destinationIndices);
        generator.writeEndObject();
    }
}
