/*
 * Writes a structured survey flow to JSON through Jackson. The static block registers one instance
 * with the shared serializer registry, and serialize hands each value to writeFlow. writeFlow
 * writes JSON null for a missing flow, or else wraps writeFlowFields in a JSON object. Keys come
 * out in call order: flow_type first, then the three nested values.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLStructuredSurveyFlowSerializer extends JsonSerializer<GraphQLStructuredSurveyFlow> {
  static {
    FbSerializerProvider.registerSerializer(GraphQLStructuredSurveyFlow.class, new GraphQLStructuredSurveyFlowSerializer());
  }

  public final void serialize(GraphQLStructuredSurveyFlow value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    writeFlow(value, jgen, provider);
  }

  private static void writeFlow(GraphQLStructuredSurveyFlow value, JsonGenerator jgen,
      SerializerProvider serializerProvider) throws IOException {
    // The provider is prepared before the null check, so this step runs even when only null is
    // written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jgen.writeNull();
      return;
    }

    jgen.writeStartObject();
    writeFlowFields(value, jgen, serializerProvider);
    jgen.writeEndObject();
  }

  private static void writeFlowFields(GraphQLStructuredSurveyFlow value, JsonGenerator jgen,
      SerializerProvider serializerProvider) throws IOException {
    // flow_type goes through the plain field writer; the three nested values below are passed to
    // the object writer along with the provider.
    AutoGenJsonHelper.writeField(jgen, "flow_type", value.getFlowType());
    AutoGenJsonHelper.writeObjectField(jgen, serializerProvider, "initial_control_node", value.getInitialControlNode());
    AutoGenJsonHelper.writeObjectField(jgen, serializerProvider, "structured_survey_control_nodes", value.getStructuredSurveyControlNodes());
    AutoGenJsonHelper.writeObjectField(jgen, serializerProvider, "structured_survey_flow_pages", value.getStructuredSurveyFlowPages());
  }
}
