/*
 * Writes a StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel as one JSON
 * object whose keys match the ones the flow deserializer reads, so the output can be parsed back.
 * The static block registers an instance with FbSerializerProvider, and serialize then writes the
 * four fields in a fixed order.
 */
package com.facebook.survey.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class StructuredSurveySessionFragmentsModels_StructuredSurveyFlowFragmentModelSerializer extends JsonSerializer<StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel> {
    static {
        FbSerializerProvider.registerSerializer(StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel.class, new StructuredSurveySessionFragmentsModels_StructuredSurveyFlowFragmentModelSerializer());
    }

    @Override
    public final void serialize(StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel value, JsonGenerator generator, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.prepareProvider(provider);
        // A null model becomes a JSON null rather than an empty object, and no keys are written.
        if (value == null) {
            generator.writeNull();
            return;
        }
        generator.writeStartObject();
        AutoGenJsonHelper.writeField(generator, "flow_type", value.flowType);
        // The three nested fields are written with writeObjectField and given the provider;
        // flow_type, written with writeField, is not.
        AutoGenJsonHelper.writeObjectField(generator, provider, "initial_control_node", value.initialControlNode);
        AutoGenJsonHelper.writeObjectField(generator, provider, "structured_survey_control_nodes", value.structuredSurveyControlNodes);
        AutoGenJsonHelper.writeObjectField(generator, provider, "structured_survey_flow_pages", value.structuredSurveyFlowPages);
        generator.writeEndObject();
    }
}
