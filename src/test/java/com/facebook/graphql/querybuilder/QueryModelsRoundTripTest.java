/*
 * Round-trip tests for generated query result models from several features, each parsed from JSON
 * and run through roundTrip. The helper requires the serialized copy and a Parcel copy to equal
 * the input tree, and it checks the order in which a visitor reaches the nested models. Some tests
 * then read a nested value through the getters of the model that roundTrip returns.
 */
package com.facebook.graphql.querybuilder;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.composer.lifeevent.protocol.FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel;
import com.facebook.contacts.graphql.ContactGraphQLModels$ContactModel$NameEntriesModel$PrimaryFieldModel$ValueModel;
import com.facebook.contacts.graphql.ContactGraphQLModels$ContactModel$PhoneEntriesModel;
import com.facebook.contacts.graphql.ContactGraphQLModels$ContactModel$RepresentedProfileModel$CurrentCityModel;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.pages.identity.protocol.graphql.VertexAttributionCardGraphQLModels$VertexAttributionQueryModel;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Query results parsed from JSON keep their values through JSON and a parcel, and are walked. */
@RunWith(RobolectricTestRunner.class)
public class QueryModelsRoundTripTest {
  private final ObjectMapper mapper = new ObjectMapper();

  @Test
  public void lifeEventSuggestionsRoundTrip() throws Exception {
    // Models reached through different fields share one fragment class, so LifeEventFieldsModel
    // appears four times: for the suggestion, the empty-state entry, the custom event and the
    // nested type. Only the entries that have an icon add a DefaultImageFieldsModel.
    FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel query = roundTrip(
        FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel.class, "{"
            + "'life_event_type_suggestions':[{'description':'Moved','icon_id':'i1','icon':{'uri':'u1'}}],"
            + "'life_event_categories':{'life_event_for_empty_state':[{'description':'Other','icon_id':'i2'}],"
            + "'custom_life_event':{'description':'Custom','icon_id':'i3'},'nodes':[{'name':'Work',"
            + "'life_event_types':{'nodes':[{'description':'New job','icon_id':'i4','icon':{'uri':'u4'}}]}}]}}",
        "FBLifeEventSuggestionsQueryModel LifeEventFieldsModel DefaultImageFieldsModel"
            + " LifeEventCategoriesModel LifeEventFieldsModel LifeEventFieldsModel"
            + " LifeEventCategoriesFieldsModel LifeEventTypesModel LifeEventFieldsModel DefaultImageFieldsModel");
    // The deepest description sits under categories, nodes, types and nodes, and 'New job' is its
    // only entry.
    assertEquals("New job", query.getLifeEventCategories().getNodes().get(0).getLifeEventTypes()
        .getNodes().get(0).getDescription());
  }

  @Test
  public void contactEntriesRoundTrip() throws Exception {
    // __type__ names the concrete type of primary_field, and its phone object is visited as
    // PhoneNumberFieldsModel beneath it.
    ContactGraphQLModels$ContactModel$PhoneEntriesModel phone = roundTrip(
        ContactGraphQLModels$ContactModel$PhoneEntriesModel.class, "{'is_verified':true,"
            + "'primary_field':{'__type__':{'name':'Phone'},'id':'p1','label':'Mobile',"
            + "'phone':{'display_number':'555-0100','universal_number':'+15550100'}}}",
        "PhoneEntriesModel PrimaryFieldModel PhoneNumberFieldsModel");
    assertEquals("Mobile", phone.getPrimaryField().getLabel());
    // A model nested four classes deep still records only 'ValueModel', since the helper keeps the
    // part after the last '$'.
    roundTrip(ContactGraphQLModels$ContactModel$NameEntriesModel$PrimaryFieldModel$ValueModel.class,
        "{'text':'Ada Lovelace'}", "ValueModel");
    // The typed model returned by the helper is read directly here.
    assertEquals("London", roundTrip(
        ContactGraphQLModels$ContactModel$RepresentedProfileModel$CurrentCityModel.class,
        "{'name':'London'}", "CurrentCityModel").getName());
  }

  @Test
  public void vertexAttributionRoundTrips() throws Exception {
    // The inner attribution object becomes AttributionAttributionModel, and the second entry,
    // which has only a source, adds an AttributionModel with no children. Offset 5 with length 9
    // covers characters 5 through 13 of the text.
    roundTrip(VertexAttributionCardGraphQLModels$VertexAttributionQueryModel.class, "{"
            + "'__type__':{'name':'Page'},'attribution':[{'source':'WIKIPEDIA','attribution':{"
            + "'text':'From Wikipedia','ranges':[{'offset':5,'length':9,"
            + "'entity':{'__type__':{'name':'ExternalUrl'},'url':'http://w'}}]}},{'source':'USER'}]}",
        "VertexAttributionQueryModel AttributionModel AttributionAttributionModel RangesModel"
            + " EntityModel AttributionModel");
  }

  /**
   * Parses json into type, then checks that writing it back and a parcel copy give the same JSON,
   * and that a visitor meets the models in the order given.
   */
  private <T extends Parcelable & GraphQLVisitableModel> T roundTrip(
      Class<T> type, String json, String visits) throws Exception {
    // Quotes are swapped so the JSON needs no escapes, which rules out apostrophes in values.
    JsonNode expected = mapper.readTree(json.replace('\'', '"'));
    T model = mapper.treeToValue(expected, type);
    assertEquals(expected, mapper.readTree(mapper.writeValueAsString(model)));

    Parcel parcel = Parcel.obtain();
    parcel.writeParcelable(model, 0);
    // Without rewinding, the read would start past the written data.
    parcel.setDataPosition(0);
    assertEquals(expected, mapper.valueToTree(parcel.readParcelable(type.getClassLoader())));

    List<String> visited = new ArrayList<>();
    // Keeps only the part of the simple name after the last '$'.
    model.accept(child -> visited.add(child.getClass().getSimpleName().replaceAll(".*\\$", "")));
    assertEquals(visits, String.join(" ", visited));
    return model;
  }
}
