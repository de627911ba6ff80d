/*
 * Three tests feed hand-written JSON for generated query and fragment models through one helper,
 * roundTrip, and then read a few nested values back through the models' accessors. roundTrip
 * parses the JSON into the model, serializes it back, writes it to an Android Parcel and reads it
 * out, and requires each result to equal the parsed JSON tree. It then walks the model with a
 * visitor and compares the sequence of visited class names with an expected string. The
 * ObjectMapper field is the only state, and every call of the helper shares it.
 */
package com.facebook.graphql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.localinfo.protocol.graphql.FetchPopularProductListGraphQLInterfaces$PageProductSublists$Edges$Node;
import com.facebook.localinfo.protocol.graphql.FetchPopularProductListGraphQLModels$PopularProductListDataModel;
import com.facebook.pages.common.protocol.graphql.FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel;
import com.facebook.pages.common.protocol.graphql.FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel;
import com.facebook.pages.common.protocol.graphql.FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel;
import com.facebook.survey.graphql.StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel;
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
  /**
   * The same mapper parses the input and serializes every copy, so all comparisons go through the
   * same serializers.
   */
  private final ObjectMapper mapper = new ObjectMapper();

  @Test
  public void popularProductListDataRoundTrips() throws Exception {
    // Template for one product node, whose three %s slots take the id suffix, the like flag and
    // the name: format(product, 1, false, "Tea") yields id 'p1', does_viewer_like false and name
    // 'Tea'.
    String product = "{'id':'p%s','does_viewer_like':%s,'name':'%s',"
        + "'viewer_does_not_like_sentence':{'text':'Like it?'},'viewer_likes_sentence':{'text':'You like it'}}";
    // The visit string lists each model instance in the order the visitor reaches it, so
    // EdgesModel, NodeModel and PageProductModel appear once per occurrence, not once per class.
    FetchPopularProductListGraphQLModels$PopularProductListDataModel data = roundTrip(
        FetchPopularProductListGraphQLModels$PopularProductListDataModel.class, "{'__type__':{'name':'Page'},"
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
    // The sublist is read through the interface type and its accessors without a get prefix, which
    // the model offers alongside the get-prefixed ones used above.
    FetchPopularProductListGraphQLInterfaces$PageProductSublists$Edges$Node sublist =
        data.pageProductLists().edges().get(0).node().pageProductListSublists().edges().get(0).node();
    assertEquals("Hot", sublist.name());
    // Only the second product, formatted with true, is checked for the like flag; the first was
    // formatted with false.
    assertTrue(sublist.pageProductListProducts().edges().get(0).node().getDoesViewerLike());
    assertEquals("You like it", sublist.pageProductListProducts().edges().get(0).node().getViewerLikesSentence().getText());
  }

  @Test
  public void pageAdminInfoRoundTrips() throws Exception {
    // Explicit nulls such as image and creation_story must be written back as null keys for the
    // trees to match. The stories are visited as GraphQLStory, GraphQLFeedback and GraphQLProfile
    // because their simple names hold no '$', so the helper's replaceAll leaves them whole.
    roundTrip(FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel.class, "{'__type__':{'name':'Page'},'admin_info':{"
        + "'all_draft_posts':{'count':2,'edges':[{'node':{'id':'s1','cache_id':'k1','tracking_codes':['t1'],'feedback':{"
        + "'id':'f1','legacy_api_post_id':'l1','does_viewer_like':true,'like_count':2,'is_placeholder':false,'comments':[]},"
        + "'to':{'id':'p1','__type__':{'name':'Page'}},'title':{'text':'Draft'},'url':'http://a',"
        + "'attachments':[{'title':'A','url':'http://b','action_links':[{'__type__':{'name':'Page'}}],'media':{"
        + "'image':{'uri':'http://c'},'video':{'id':'v1','image':null,'width':320,'height':180,'playable_url':'http://d',"
        + "'playable_url_of_codec':null,'playable_duration':9,'creation_story':null,'owner':{'id':'a1','name':'Ann'},"
        + "'play_count':4}},'parent_story':{'id':'s0','is_sponsored':false},'tracking_codes':['t2']}],'is_sponsored':true}},"
        + "{'node':{'id':'s2','is_sponsored':false}}],'page_info':{'end_cursor':'c2','has_next_page':false}}}}",
        "FetchDraftPostsQueryModel AdminInfoModel AllDraftPostsModel PageInfoModel EdgesModel GraphQLStory GraphQLFeedback"
            + " GraphQLProfile EdgesModel GraphQLStory");
    // start_time and stop_time exceed the int range, so the model must carry them at full width
    // for the serialized tree to match. Only the checks inside roundTrip matter here; the returned
    // model is not used.
    roundTrip(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel.class, "{"
        + "'can_viewer_promote_for_page_likes':true,'boosted_page_like_promotion_status_description':'Running',"
        + "'page_insights_summary':{'weekly_new_likes':12,'weekly_post_reach':340},'all_scheduled_posts':{'count':1},"
        + "'boosted_page_like_promotion_info':{'has_editable_promotion':true,'boosting_status':'ACTIVE','budget':'$5',"
        + "'reset_period':'DAILY','spent':'$2','kpi':7,'reach':90,'start_time':3000000000,'stop_time':3000086400},"
        + "'all_draft_posts':{'count':3}}",
        "AdminInfoModel PageInsightsSummaryModel AllScheduledPostsModel BoostedPageLikePromotionInfoModel"
            + " AllDraftPostsModel");
    // Only the flag and the two counts under admin_info are given, and both count models are
    // visited after AdminInfoModel.
    roundTrip(FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel.class, "{'__type__':{'name':'Page'},"
        + "'should_show_reviews_on_profile':true,'admin_info':{'all_scheduled_posts':{'count':4},"
        + "'all_draft_posts':{'count':5}}}",
        "FetchPagesManagerMoreTabQueryModel AdminInfoModel AllScheduledPostsModel AllDraftPostsModel");
  }

  @Test
  public void structuredSurveySessionRoundTrips() throws Exception {
    // Shared control-node fields, where the single %s is the node_type. Some index fields are
    // strings and others numbers, and each must keep its JSON type for the trees to compare equal.
    String node = "'branch_default_page_index':1,'branch_question_id':'q1','branch_subquestion_index':'0',"
        + "'branch_response_map':{'answer_option_values':[1,2],'destination_indices':[2,3]},"
        + "'direct_next_page_index':'1','node_type':'%s','qe_next_page_index':0,'random_next_page_indices':[1,2]";
    // The template is used three times, as branch, direct and random nodes, and each copy adds one
    // BranchNodeResponseMapFragmentModel to the visit list. The empty
    // structured_survey_control_nodes array must be written back as [] rather than dropped.
    roundTrip(StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel.class, "{'intro_text':'Hi',"
        + "'session_blob':'b1','survey':{'id':'s1','name':'Survey','survey_flow':{'flow_type':'linear',"
        + "'initial_control_node':{" + String.format(node, "branch") + ",'composite_control_node':{"
        + String.format(node, "direct") + "},'composite_page_nodes':[{" + String.format(node, "random") + "}]},"
        + "'structured_survey_control_nodes':[],'structured_survey_flow_pages':[{'buckets':[{'questions':[{"
        + "'allow_write_in_response':true,'body':{'text':'How was it?'},'id':'q1','message':{'text':'Tell us'},"
        + "'question_class':'RADIO','response_options':[{'option_text':{'text':'Good'},'option_value':'1'}],"
        + "'subquestion_labels':[{'text':'Food'}]}]}]}]}}}",
        "StructuredSurveySessionFragmentModel SurveyModel StructuredSurveyFlowFragmentModel"
            + " StructuredSurveyControlNodeFragmentModel StructuredSurveyBranchNodeResponseMapFragmentModel"
            + " StructuredSurveyNestedControlNodeFragmentModel StructuredSurveyBranchNodeResponseMapFragmentModel"
            + " StructuredSurveyNestedControlNodeFragmentModel StructuredSurveyBranchNodeResponseMapFragmentModel"
            + " StructuredSurveyFlowPagesModel BucketsModel StructuredSurveyQuestionFragmentModel"
            + " DefaultTextWithEntitiesLongFieldsModel DefaultTextWithEntitiesLongFieldsModel"
            + " StructuredSurveyResponseOptionFragmentModel DefaultTextWithEntitiesLongFieldsModel"
            + " DefaultTextWithEntitiesLongFieldsModel");
  }

  /**
   * Parses json into type, then checks that writing it back and a parcel copy give the same JSON,
   * and that a visitor meets the models in the order given (last part of each class name).
   */
  private <T extends Parcelable & GraphQLVisitableModel> T roundTrip(Class<T> type, String json, String visits)
      throws Exception {
    // Single quotes become double quotes so the test JSON needs no escapes, which also means no
    // input value can contain an apostrophe.
    JsonNode expected = mapper.readTree(json.replace('\'', '"'));
    T model = mapper.treeToValue(expected, type);
    // Comparing parsed trees rather than strings ignores key order and spacing, but any missing,
    // extra or retyped field fails.
    assertEquals(expected, mapper.readTree(mapper.writeValueAsString(model)));

    Parcel parcel = Parcel.obtain();
    parcel.writeParcelable(model, 0);
    // Rewinding is required, because after the write the position sits at the end and the read
    // would find nothing.
    parcel.setDataPosition(0);
    // The model type's class loader is used to find its Parcelable creator, and the copy read back
    // is serialized and must equal the original tree as well.
    assertEquals(expected, mapper.valueToTree(parcel.readParcelable(type.getClassLoader())));

    List<String> visited = new ArrayList<>();
    // The regex drops everything up to the last '$', so a nested generated name ends as, for
    // example, 'AdminInfoModel'.
    model.accept(child -> visited.add(child.getClass().getSimpleName().replaceAll(".*\\$", "")));
    // Names are joined with single spaces to match the expected string exactly, duplicates and
    // order included.
    assertEquals(visits, String.join(" ", visited));
    return model;
  }
}
