package com.facebook.graphql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.localinfo.protocol.graphql.FetchPopularProductListGraphQLInterfaces$PageProductSublists$Edges$Node;
import com.facebook.localinfo.protocol.graphql.FetchPopularProductListGraphQLModels$PopularProductListDataModel;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Query and fragment models parsed from JSON keep their values through JSON and a parcel. */
@RunWith(RobolectricTestRunner.class)
public class GraphQLFragmentModelsTest {
  private final ObjectMapper mapper = new ObjectMapper();

  @Test
  public void popularProductListDataRoundTrips() throws Exception {
    String product = "{'id':'p%s','does_viewer_like':%s,'name':'%s',"
        + "'viewer_does_not_like_sentence':{'text':'Like it?'},'viewer_likes_sentence':{'text':'You like it'}}";
    FetchPopularProductListGraphQLModels$PopularProductListDataModel data = roundTrip(
        FetchPopularProductListGraphQLModels$PopularProductListDataModel.class, "{'__type__':'Page',"
            + "'popular_at_products':{'edges':[{'node':" + String.format(product, 1, false, "Tea") + "}],"
            + "'page_info':{'end_cursor':'c1','has_next_page':true}},"
            + "'page_product_lists':{'edges':[{'node':{'name':'Drinks','page_product_list_sublists':{'edges':[{'node':"
            + "{'name':'Hot','page_product_list_products':{'edges':[{'node':" + String.format(product, 2, true, "Coffee")
            + "}]}}}]}}}]}}",
        "PopularProductListDataModel PopularAtProductsModel EdgesModel PageProductModel ViewerDoesNotLikeSentenceModel"
            + " ViewerLikesSentenceModel PageInfoModel PageProductListsModel EdgesModel NodeModel PageProductSublistsModel"
            + " EdgesModel NodeModel PageProductListProductsModel PageProductListProductsEdgesModel PageProductModel"
            + " ViewerDoesNotLikeSentenceModel ViewerLikesSentenceModel");
    assertEquals("Tea", data.getPopularAtProducts().getEdges().get(0).getNode().getName());
    FetchPopularProductListGraphQLInterfaces$PageProductSublists$Edges$Node sublist =
        data.pageProductLists().edges().get(0).node().pageProductListSublists().edges().get(0).node();
    assertEquals("Hot", sublist.name());
    assertTrue(sublist.pageProductListProducts().edges().get(0).node().getDoesViewerLike());
    assertEquals("You like it", sublist.pageProductListProducts().edges().get(0).node().getViewerLikesSentence().getText());
  }

  /**
   * Parses json into type, then checks that writing it back and a parcel copy give the same JSON,
   * and that a visitor meets the models in the order given (last part of each class name).
   */
  private <T extends Parcelable & GraphQLVisitableModel> T roundTrip(Class<T> type, String json, String visits)
      throws Exception {
    JsonNode expected = mapper.readTree(json.replace('\'', '"'));
    T model = mapper.treeToValue(expected, type);
    assertEquals(expected, mapper.readTree(mapper.writeValueAsString(model)));

    Parcel parcel = Parcel.obtain();
    parcel.writeParcelable(model, 0);
    parcel.setDataPosition(0);
    assertEquals(expected, mapper.valueToTree(parcel.readParcelable(type.getClassLoader())));

    List<String> visited = new ArrayList<>();
    model.accept(child -> visited.add(child.getClass().getSimpleName().replaceAll(".*\\$", "")));
    assertEquals(visits, String.join(" ", visited));
    return model;
  }
}
