/*
 * Writes a control node model to JSON with the keys its deserializer reads. Loading the class
 * registers one instance with FbSerializerProvider for the model class. serialize prepares the
 * provider and writes null for a null model. Otherwise it writes one object with every field in a
 * fixed order.
 */
package com.facebook.survey.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class StructuredSurveySessionFragmentsModels_StructuredSurveyControlNodeFragmentModelSerializer extends JsonSerializer<StructuredSurveySessionFragmentsModels$StructuredSurveyControlNodeFragmentModel> {
    static {
        FbSerializerProvider.registerSerializer(StructuredSurveySessionFragmentsModels$StructuredSurveyControlNodeFragmentModel.class, new StructuredSurveySessionFragmentsModels_StructuredSurveyControlNodeFragmentModelSerializer());
    }

    @Override
    public final void serialize(StructuredSurveySessionFragmentsModels$StructuredSurveyControlNodeFragmentModel value, JsonGenerator generator, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.prepareProvider(provider);
        if (value == null) {
            generator.writeNull();
            return;
        }
        generator.writeStartObject();
        // The int page indices are boxed and passed through writeObjectField with the provider,
        // while the String fields use writeField, which takes no provider.
        AutoGenJsonHelper.writeObjectField(generator, provider, "branch_default_page_index", value.branchDefaultPageIndex);
        AutoGenJsonHelper.writeField(generator, "branch_question_id", value.branchQuestionId);
        AutoGenJsonHelper.writeField(generator, "branch_subquestion_index", value.branchSubquestionIndex);
        // The nested models and the node list are handed to the provider rather than written
        // inline; the branch response map has its own registered serializer in this package.
        AutoGenJsonHelper.writeObjectField(generator, provider, "branch_response_map", value.branchResponseMap);
        AutoGenJsonHelper.writeObjectField(generator, provider, "composite_control_node", value.compositeControlNode);
        AutoGenJsonHelper.writeObjectField(generator, provider, "composite_page_nodes", value.compositePageNodes);
        AutoGenJsonHelper.writeField(generator, "direct_next_page_index", value.directNextPageIndex);
        AutoGenJsonHelper.writeField(generator, "node_type", value.nodeType);
        AutoGenJsonHelper.writeObjectField(generator, provider, "qe_next_page_index", value.qeNextPageIndex);
        AutoGenJsonHelper.writeObjectField(generator, provider, "random_next_page_indices", value.randomNextPageIndices);
        generator.writeEndObject();
    }
}
