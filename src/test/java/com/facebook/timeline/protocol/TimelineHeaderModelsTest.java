/*
 * Checks that the timeline header GraphQL models come through three serialisations unchanged:
 * Jackson JSON, an Android Parcel and a flat buffer. It also checks that each model's visitor
 * walks its child models in a fixed order. Test input is built from single-quoted fragments that
 * become JSON once the quotes are swapped, so each model type gets exactly the fields it declares.
 * roundTrip runs every check for one type and returns the parsed model for further assertions.
 * unflatten packs a model into a flat buffer and reads it back into a fresh instance.
 */
package com.facebook.timeline.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/** The timeline header models keep their values through JSON, a parcel and a flat buffer. */
@RunWith(RobolectricTestRunner.class)
public class TimelineHeaderModelsTest {
  /**
   * USER holds the fields that all header models share, and every other fragment begins with a
   * comma so it can be appended to it.
   */
  private static final String USER = "'__type__':{'name':'User'},'id':'4','name':'Ann Lee',"
      + "'alternate_name':'Annie','structured_name':{'text':'Ann Lee'},"
      + "'posted_item_privacy_scope':{'label':'Friends'},'profile_picture':{'uri':'http://p/1'},"
      + "'profile_photo':{'id':'p1','album':{'id':'a1'}},"
      + "'cover_photo':{'id':'c1','image':{'uri':'http://c/1'}},"
      + "'all_phones':[{'display_number':'555 0100'},{'display_number':'555 0101'}],"
      + "'profile_picture_is_silhouette':false,'can_viewer_message':true,'can_viewer_post':true,"
      + "'can_viewer_poke':false,'can_viewer_report':true,'can_viewer_block':true,"
      + "'friendship_status':'ARE_FRIENDS','subscribe_status':'IS_SUBSCRIBED','is_partial':false,"
      + "'is_verified':true,'is_work_user':false,'is_memorialized':true";
  private static final String CONTEXT = ",'timeline_context_items':{'nodes':[{'text':'Lives in Oslo'}]}";
  private static final String PLUTONIUM = CONTEXT + ",'timeline_cover_carousel_mediaset':{'id':'m1'}";
  private static final String FEATURED = ",'featured_about_profiles':{'count':2},"
      + "'featured_friends':{'count':6},'recent_photo':{'id':'r1','image':{'uri':'http://r/1'}},"
      + "'tagged_mediaset':{'id':'t1'}";
  /**
   * Names of the child models met under the USER fields, matching the nested objects in USER.
   * ConvertibleImageFieldsModel appears twice: once for profile_picture and once for the cover
   * photo's image.
   */
  private static final String USER_VISITS = "TimelineHeaderStructuredNameModel"
      + " ComposerTargetDataPrivacyScopeFieldsModel ConvertibleImageFieldsModel"
      + " TimelineHeaderProfilePhotoFieldsModel AlbumModel"
      + " TimelineHeaderFocusedCoverPhotoFieldsModel ConvertibleImageFieldsModel";
  /**
   * One entry per element of all_phones, which has two.
   */
  private static final String PHONE_VISITS = " TimelinePhoneFieldsModel TimelinePhoneFieldsModel";
  private static final String CONTEXT_VISITS =
      " TimelineContextListItemsConnectionFieldsModel GraphQLTextWithEntities";
  /**
   * The recent photo is met first, then its image.
   */
  private static final String FEATURED_VISITS =
      " TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel"
          + " TimelineHeaderFeaturedFriendsConnectionFieldsModel"
          + " TimelineHeaderRecentPhotoFieldsModel ConvertibleImageFieldsModel"
          + " TimelineTaggedMediaSetFieldsModel";

  private final ObjectMapper mapper = new ObjectMapper();

  @Test
  public void timelineHeaderModelsRoundTrip() throws Exception {
    // Each visit string starts with the root model's own name, because the visitor meets the root
    // before its children.
    FetchTimelineHeaderGraphQLModels$TimelineHeaderFullUserPlutoniumFieldsModel full = roundTrip(
        FetchTimelineHeaderGraphQLModels$TimelineHeaderFullUserPlutoniumFieldsModel.class,
        USER + PLUTONIUM,
        "TimelineHeaderFullUserPlutoniumFieldsModel " + USER_VISITS + PHONE_VISITS + CONTEXT_VISITS
            + " TimelineCoverMediaSetPageFieldsModel");
    assertEquals("4", full.getPrimaryKey());
    assertEquals("User", full.graphqlObjectType.getName());
    assertEquals(GraphQLFriendshipStatus.ARE_FRIENDS, full.friendshipStatus);
    assertEquals(GraphQLSubscribeStatus.IS_SUBSCRIBED, full.subscribeStatus);
    assertTrue(full.canViewerBlock && full.isMemorialized && !full.canViewerPoke);
    assertEquals("a1", full.profilePhoto.album.getPrimaryKey());
    assertEquals("555 0101", full.allPhones.get(1).displayNumber);

    roundTrip(FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel.class,
        USER + PLUTONIUM,
        "TimelineHeaderInitialUserPlutoniumFieldsModel " + USER_VISITS + PHONE_VISITS
            + CONTEXT_VISITS + " TimelineCoverMediaSetPageFieldsModel");
    // Phone models come last here, after the featured fields and the byline, even though
    // all_phones comes earlier in the JSON. The visit order is therefore fixed by each model type,
    // not by the order of keys in the input.
    FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel user = roundTrip(
        FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel.class,
        USER + FEATURED + ",'bylines':[{'text':'Works at Acme'}]",
        "TimelineHeaderUserFieldsModel " + USER_VISITS + FEATURED_VISITS
            + " TimelineUserBylineFieldsModel" + PHONE_VISITS);
    assertEquals(6, user.featuredFriends.count);
    assertEquals("Works at Acme", user.bylines.get(0).text);
    FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel withContext =
        roundTrip(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class,
            USER + CONTEXT + FEATURED,
            "TimelineHeaderUserFieldsWithContextModel " + USER_VISITS + CONTEXT_VISITS
                + FEATURED_VISITS + PHONE_VISITS);
    assertEquals("Lives in Oslo", withContext.timelineContextItems.nodes.get(0).getText());
    // AlbumModel has no child models, so the visitor meets only the model itself.
    roundTrip(FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel$AlbumModel.class,
        "'id':'a1'", "AlbumModel");

    List<String> visited = new ArrayList<>();
    // The visitor always returns false, because add's true is ANDed with false. Declining the root
    // ends the walk, so only the root's name is recorded.
    full.accept(model -> visited.add(name(model)) && false);
    assertEquals("a visitor that declines the root meets no child",
        "TimelineHeaderFullUserPlutoniumFieldsModel", String.join(" ", visited));
  }

  @Test
  public void nestedModelReadsBackFromFlatBuffer() throws Exception {
    // A sparse model with only an id, a profile photo with an album, and can_viewer_post set.
    FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel user = mapper.readValue(
        "{'id':'7','profile_photo':{'id':'p7','album':{'id':'a7'}},'can_viewer_post':true}"
            .replace('\'', '"'),
        FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel.class);
    FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel read =
        unflatten(user, new FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsModel());
    assertEquals("a7", read.profilePhoto.album.getPrimaryKey());
    assertEquals("p7", read.profilePhoto.id);
    assertTrue(read.canViewerPost);
    // Fields that were never set read back from the flat buffer as defaults: false for booleans,
    // null for objects and enums, and an empty list, not null, for allPhones.
    assertFalse(read.canViewerMessage);
    assertNull(read.coverPhoto);
    assertNull(read.friendshipStatus);
    assertNull(read.graphqlObjectType);
    assertTrue(read.allPhones.isEmpty());
  }

  /**
   * Parses the fields into type, then checks that writing it back, a parcel copy and a flat buffer
   * copy all give the same JSON, and that a visitor meets the models in the order given.
   */
  private <T extends Parcelable & Flattenable & GraphQLVisitableModel> T roundTrip(
      Class<T> type, String fields, String visits) throws Exception {
    // The parsed tree is the reference that each copy is compared with as a tree, so key order and
    // spacing don't matter.
    JsonNode expected = mapper.readTree(("{" + fields + "}").replace('\'', '"'));
    T model = mapper.treeToValue(expected, type);
    // Tree equality also fails on extra keys, so the model must leave out the fields it wasn't
    // given when it writes itself back.
    assertEquals(expected, mapper.readTree(mapper.writeValueAsString(model)));

    Parcel parcel = Parcel.obtain();
    parcel.writeParcelable(model, 0);
    // Writing leaves the parcel's position at the end, so it is rewound before reading.
    parcel.setDataPosition(0);
    assertEquals(expected, mapper.valueToTree(parcel.readParcelable(type.getClassLoader())));

    // The empty target instance comes from the type's no-argument constructor, so every model
    // tested here needs one.
    assertEquals(expected, mapper.valueToTree(unflatten(model, type.getConstructor().newInstance())));

    List<String> visited = new ArrayList<>();
    // add returns true, so the visitor goes on into every child, unlike the declining visitor in
    // the first test.
    model.accept(child -> visited.add(name(child)));
    assertEquals(visits, String.join(" ", visited));
    return model;
  }

  private static <T extends Flattenable> T unflatten(T model, T empty) {
    // The builder grows past its starting size as needed. finish records the root offset that pack
    // returns, the sized array holds just the used bytes, and init reads the model from the root
    // position.
    FlatBufferBuilder builder = new FlatBufferBuilder(64);
    builder.finish(model.pack(builder));
    MutableFlatBuffer buffer = new MutableFlatBuffer(ByteBuffer.wrap(builder.sizedByteArray()));
    empty.init(buffer, buffer.getRootPosition());
    return empty;
  }

  private static String name(GraphQLVisitableModel model) {
    String name = model.getClass().getName();
    // Keeps the text after the last '$' or '.', so a nested class such as Outer$AlbumModel becomes
    // AlbumModel.
    return name.substring(Math.max(name.lastIndexOf('$'), name.lastIndexOf('.')) + 1);
  }
}
