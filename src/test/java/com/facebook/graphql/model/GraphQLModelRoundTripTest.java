/*
 * Round-trip tests for hand-built GraphQL model classes, covering three copies of each model: its
 * JSON serialization, a Parcel copy, and a copy rebuilt from a flat buffer. The roundTrip helper
 * checks each copy against the parsed input tree and checks the order in which a visitor reaches
 * nested models. One more test calls four survey serializers directly with a null value.
 */
package com.facebook.graphql.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializerProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/** A model parsed from JSON keeps its values through JSON, a parcel and a flat buffer. */
@RunWith(RobolectricTestRunner.class)
public class GraphQLModelRoundTripTest {
  private final ObjectMapper mapper = new ObjectMapper();

  @Test
  public void surveySessionRoundTrips() throws Exception {
    // Both control nodes are visited as StructuredSurveyControlNode, the initial one first, and
    // each response option is followed by the TextWithEntities of its option_text.
    GraphQLStructuredSurveySession session = roundTrip(GraphQLStructuredSurveySession.class, "{"
        + "'intro_text':'Hi','session_blob':'b1','survey':{'id':'s1','name':'Survey','survey_flow':{"
        + "'flow_type':'linear','initial_control_node':{'node_type':'direct','direct_next_page_index':'0'},"
        + "'structured_survey_control_nodes':[{'node_type':'end','direct_next_page_index':'1'}],"
        + "'structured_survey_flow_pages':[{'buckets':[{'questions':[{'id':'q1','response_options':["
        + "{'option_text':{'text':'Yes'},'option_value':'1'},{'option_text':{'text':'No'},'option_value':'0'}"
        + "]}]}]}]}}}",
        "StructuredSurveySession StructuredSurvey StructuredSurveyFlow StructuredSurveyControlNode"
            + " StructuredSurveyControlNode StructuredSurveyFlowPage StructuredSurveyFlowBucket"
            + " StructuredSurveyQuestion StructuredSurveyResponseOption TextWithEntities"
            + " StructuredSurveyResponseOption TextWithEntities");
    GraphQLStructuredSurveyFlow flow = session.getSurvey().getSurveyFlow();
    assertEquals("b1", session.getSessionBlob());
    assertEquals("linear", flow.getFlowType());
    // Index 1 is the second response option, whose text is 'No'.
    assertEquals("No", flow.getStructuredSurveyFlowPages().get(0).getBuckets().get(0).getQuestions()
        .get(0).getResponseOptions().get(1).getOptionText().getText());
  }

  @Test
  public void surveySerializersWriteANullValueAsNull() throws Exception {
    StringWriter out = new StringWriter();
    JsonGenerator generator = mapper.getFactory().createGenerator(out);
    SerializerProvider provider = mapper.getSerializerProviderInstance();
    // The nulls are wrapped in an array so the four values form one JSON document that can be
    // compared as a string.
    generator.writeStartArray();
    new GraphQLStructuredSurveySessionSerializer().serialize(null, generator, provider);
    new GraphQLStructuredSurveyFlowSerializer().serialize(null, generator, provider);
    new GraphQLStructuredSurveyFlowPageSerializer().serialize(null, generator, provider);
    new GraphQLStructuredSurveyFlowBucketSerializer().serialize(null, generator, provider);
    generator.writeEndArray();
    // The generator buffers its output, and without the flush the writer would still be empty.
    generator.flush();
    assertEquals("[null,null,null,null]", out.toString());
  }

  @Test
  public void suggestedContentConnectionRoundTrips() throws Exception {
    // Each of the two nodes is visited once as StoryAttachment, in list order.
    GraphQLSuggestedContentConnection connection = roundTrip(GraphQLSuggestedContentConnection.class,
        "{'nodes':[{'title':'A','url':'http://a'},{'title':'B','url':'http://b'}]}",
        "SuggestedContentConnection StoryAttachment StoryAttachment");
    assertEquals("http://b", connection.getNodes().get(1).getUrl());
  }

  /**
   * Parses json into type, then checks that writing it back, a parcel copy and a flat buffer copy
   * all give the same JSON, and that a visitor meets the models in the order given.
   */
  private <T extends Parcelable & Flattenable & GraphQLVisitableModel> T roundTrip(
      Class<T> type, String json, String visits) throws Exception {
    // Single quotes become double quotes so the JSON needs no escapes, so no value may contain an
    // apostrophe.
    JsonNode expected = mapper.readTree(json.replace('\'', '"'));
    T model = mapper.treeToValue(expected, type);
    assertEquals(expected, mapper.readTree(mapper.writeValueAsString(model)));

    Parcel parcel = Parcel.obtain();
    parcel.writeParcelable(model, 0);
    // Rewinding is needed because the write leaves the position at the end of the data.
    parcel.setDataPosition(0);
    assertEquals(expected, mapper.valueToTree(parcel.readParcelable(type.getClassLoader())));

    FlatBufferBuilder builder = new FlatBufferBuilder(64);
    // pack returns the offset of the model's root table, and finish records it as the buffer's
    // root.
    builder.finish(model.pack(builder));
    // The finished bytes are wrapped in a new buffer, so the rebuilt model reads from that copy
    // and not from the builder.
    MutableFlatBuffer buffer = new MutableFlatBuffer(ByteBuffer.wrap(builder.sizedByteArray()));
    // The model type needs a public no-argument constructor, since getConstructor throws
    // otherwise; init then fills the empty instance from the buffer's root position.
    T unflattened = type.getConstructor().newInstance();
    unflattened.init(buffer, buffer.getRootPosition());
    assertEquals(expected, mapper.valueToTree(unflattened));

    List<String> visited = new ArrayList<>();
    // Only the 'GraphQL' prefix is dropped, so GraphQLStructuredSurvey is recorded as
    // StructuredSurvey.
    model.accept(child -> visited.add(child.getClass().getSimpleName().replace("GraphQL", "")));
    assertEquals(visits, String.join(" ", visited));
    return model;
  }
}
