/*
 * Stand-in for the app's GraphQL server, which cannot be had here: a small local HTTP server over
 * the JDK's com.sun.net.httpserver that answers the app's GraphQL client from JSON data it is
 * given. The data is a JSON object of nodes by id (a file, or a folder whose *.json files are
 * merged). Queries read the nodes; mutations change them in memory.
 *
 * Queries and mutations answered:
 * - FetchPopularProductListQuery (page_id and the four counts): the page's node, each connection
 *   cut to its count.
 * - PageProductLikeMutation / PageProductUnlikeMutation (input.product_id): sets
 *   does_viewer_like of every node with that id.
 * - FetchFeedbackQuery (feedback_id): the node with that id, wherever it is nested.
 * - FetchCommentQuery (post_id, comment_id): that comment of the feedback whose
 *   legacy_api_post_id is post_id.
 * - CommentCreateMutation (input.feedback_id, input.message.text, input.client_mutation_id):
 *   appends a comment by the "viewer" node to the feedback's comments; answers its id.
 * - FeedbackLikeMutation / FeedbackUnlikeMutation (input.feedback_id): sets the feedback's
 *   does_viewer_like and moves its like_count to match.
 * - CheckinSearchQuery (query, latitude, longitude): the places (nodes with a location) whose
 *   name holds the query, nearest first.
 * - CheckinHistoryMostRecentQuery / CheckinHistoryMostVisitedQuery: the visits of the node
 *   "checkin_history" with their places, latest first, or each place once by visit count.
 * - AlbumListCanUploadOnlyQuery (id): the albums of the node with that id that take uploads
 *   ("can_upload": true), in data order.
 * - FetchNotificationsQuery: the viewer's notifications, the stories of the "notifications" node
 *   (none when the data has no such node).
 * - ComposerPrivacyOptionsQuery (target_id): the composer target's node (its privacy_options,
 *   or the privacy_scope that the target fixes).
 * - FetchNearbyRegionsQuery (latitude, longitude): the regions (nodes with region_bounds north,
 *   south, east, west) that hold the point, smallest first.
 * - FetchAppNameQuery (app_id) / PageInformationQuery (page_id): the node with that id.
 * - OpenGraphActionRobotextQuery (action, object_id, app_id): {"text": "<viewer's name> <action>
 *   <object's name> on <app's name>"}.
 * - FetchFriendsQuery: the viewer's friends, the "friends" of the "viewer" node (none without it).
 * A feedback mutation is refused (HTTP 403, {"error": {"code", "message"}}) with code 368 when
 * the viewer node has "feedback_blocked": true, and with code 200 on a feedback whose
 * can_viewer_comment / can_viewer_like is false.
 *
 * Start: java graphqlserver.GraphQLStandInServer <data file or folder> [port, default 8080];
 * point the app at it with the system property graphql.endpoint (see GraphQLQueryExecutor).
 */
package graphqlserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Collectors;

public class GraphQLStandInServer implements Closeable {
  private final ObjectMapper mapper = new ObjectMapper();
  private final ObjectNode nodes = mapper.createObjectNode();
  private final HttpServer server;

  /** Serves the data at the path on localhost; port 0 takes a free port. */
  public GraphQLStandInServer(Path data, int port) throws IOException {
    if (Files.isDirectory(data)) {
      try (DirectoryStream<Path> files = Files.newDirectoryStream(data, "*.json")) {
        for (Path file : files) {
          nodes.setAll((ObjectNode) mapper.readTree(file.toFile()));
        }
      }
    } else {
      nodes.setAll((ObjectNode) mapper.readTree(data.toFile()));
    }
    server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
    server.createContext("/graphql", this::handle);
    server.start();
  }

  public static void main(String[] args) throws IOException {
    GraphQLStandInServer server = new GraphQLStandInServer(
        Paths.get(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
    System.out.println("GraphQL stand-in server at " + server.getEndpoint());
  }

  /** The URL to set as the app's graphql.endpoint. */
  public String getEndpoint() {
    return "http://localhost:" + server.getAddress().getPort() + "/graphql";
  }

  @Override
  public void close() {
    server.stop(0);
  }

  private void handle(HttpExchange exchange) throws IOException {
    int status = 200;
    ObjectNode answer = mapper.createObjectNode();
    try {
      JsonNode request = mapper.readTree(exchange.getRequestBody());
      answer.set("data",
          answer(request.path("query_name").asText(), request.path("query_params")));
    } catch (Refused e) {
      status = 403;
      answer.putObject("error").put("code", e.code).put("message", e.getMessage());
    } catch (NoSuchElementException e) {
      status = 404;
      answer.putObject("error").put("message", e.getMessage());
    } catch (IllegalArgumentException | IOException e) {
      status = 400;
      answer.putObject("error").put("message", e.getMessage());
    }
    byte[] body = mapper.writeValueAsBytes(answer);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(status, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  private synchronized JsonNode answer(String queryName, JsonNode params) {
    switch (queryName) {
      case "FetchPopularProductListQuery":
        return popularProductList(params);
      case "PageProductLikeMutation":
        return setProductLiked(params.path("input").path("product_id").asText(), true);
      case "PageProductUnlikeMutation":
        return setProductLiked(params.path("input").path("product_id").asText(), false);
      case "FetchFeedbackQuery":
        return find(nodes, "id", params.path("feedback_id").asText()).deepCopy();
      case "FetchCommentQuery":
        return find(find(nodes, "legacy_api_post_id", params.path("post_id").asText())
            .path("comments"), "id", params.path("comment_id").asText()).deepCopy();
      case "CommentCreateMutation":
        return createComment(params.path("input"));
      case "FeedbackLikeMutation":
        return setFeedbackLiked(params.path("input").path("feedback_id").asText(), true);
      case "FeedbackUnlikeMutation":
        return setFeedbackLiked(params.path("input").path("feedback_id").asText(), false);
      case "CheckinSearchQuery":
        return checkinSearch(params);
      case "CheckinHistoryMostRecentQuery":
        return checkinHistory(false);
      case "CheckinHistoryMostVisitedQuery":
        return checkinHistory(true);
      case "AlbumListCanUploadOnlyQuery":
        return albumsCanUpload(params.path("id").asText());
      case "FetchNotificationsQuery":
        return nodes.has("notifications")
            ? nodes.get("notifications").deepCopy() : mapper.createArrayNode();
      case "ComposerPrivacyOptionsQuery":
        return node(params.path("target_id").asText());
      case "FetchNearbyRegionsQuery":
        return nearbyRegions(params.path("latitude").asDouble(), params.path("longitude").asDouble());
      case "FetchAppNameQuery":
        return node(params.path("app_id").asText());
      case "PageInformationQuery":
        return node(params.path("page_id").asText());
      case "OpenGraphActionRobotextQuery":
        return mapper.createObjectNode().put("text", String.join(" ",
            node("viewer").path("name").asText(), params.path("action").asText(),
            node(params.path("object_id").asText()).path("name").asText(), "on",
            node(params.path("app_id").asText()).path("name").asText()));
      case "FetchFriendsQuery":
        return node("viewer").withArrayProperty("friends");
      default:
        throw new IllegalArgumentException("Unknown query " + queryName);
    }
  }

  /**
   * The places (nodes with a location) whose name holds the query, ignoring case, nearest to the
   * given latitude and longitude first (in data order without them).
   */
  private JsonNode checkinSearch(JsonNode params) {
    String query = params.path("query").asText("").toLowerCase(Locale.ROOT);
    List<JsonNode> places = new ArrayList<>();
    for (JsonNode node : nodes) {
      if (node.has("location")
          && node.path("name").asText("").toLowerCase(Locale.ROOT).contains(query)) {
        places.add(node.deepCopy());
      }
    }
    if (params.has("latitude") && params.has("longitude")) {
      double latitude = params.path("latitude").asDouble();
      double longitude = params.path("longitude").asDouble();
      places.sort(Comparator.comparingDouble(place -> Math.hypot(
          place.path("location").path("latitude").asDouble() - latitude,
          place.path("location").path("longitude").asDouble() - longitude)));
    }
    ObjectNode answer = mapper.createObjectNode();
    answer.putArray("nodes").addAll(places);
    return answer;
  }

  /**
   * The viewer's check-in history from the node "checkin_history" (its place_visits name place ids,
   * latest first): each visit with its place, or, most visited, each place once by visit count.
   */
  private JsonNode checkinHistory(boolean mostVisited) {
    List<String> placeIds = new ArrayList<>();
    for (JsonNode visit : node("checkin_history").path("place_visits").path("nodes")) {
      placeIds.add(visit.path("place").asText());
    }
    if (mostVisited) {
      Map<String, Long> counts = placeIds.stream().collect(
          Collectors.groupingBy(id -> id, LinkedHashMap::new, Collectors.counting()));
      placeIds = new ArrayList<>(counts.keySet());
      placeIds.sort(Comparator.comparing(counts::get).reversed());
    }
    ObjectNode answer = mapper.createObjectNode();
    ArrayNode visits = answer.putObject("place_visits").putArray("nodes");
    for (String placeId : placeIds) {
      visits.addObject().set("place", node(placeId));
    }
    return answer;
  }

  private JsonNode nearbyRegions(double latitude, double longitude) {
    List<JsonNode> regions = new ArrayList<>();
    for (JsonNode node : nodes) {
      JsonNode bounds = node.path("region_bounds");
      if (node.has("region_bounds") && bounds.path("south").asDouble() <= latitude
          && latitude <= bounds.path("north").asDouble() && bounds.path("west").asDouble() <= longitude
          && longitude <= bounds.path("east").asDouble()) {
        regions.add(node.deepCopy());
      }
    }
    regions.sort(Comparator.comparingDouble(region -> area(region.path("region_bounds"))));
    return mapper.createArrayNode().addAll(regions);
  }

  private static double area(JsonNode bounds) {
    return (bounds.path("north").asDouble() - bounds.path("south").asDouble())
        * (bounds.path("east").asDouble() - bounds.path("west").asDouble());
  }

  private JsonNode albumsCanUpload(String ownerId) {
    ObjectNode answer = mapper.createObjectNode();
    ArrayNode albums = answer.putArray("nodes");
    for (JsonNode album : node(ownerId).path("albums").path("nodes")) {
      if (album.path("can_upload").asBoolean()) {
        albums.add(album);
      }
    }
    return answer;
  }

  /** A copy of the node with the id. */
  private ObjectNode node(String id) {
    JsonNode node = nodes.get(id);
    if (node == null) {
      throw new NoSuchElementException("No node " + id);
    }
    return node.deepCopy();
  }

  private JsonNode popularProductList(JsonNode params) {
    ObjectNode page = node(params.path("page_id").asText());
    first(page.path("popular_at_products"), params.path("popular_products_count"));
    JsonNode lists = page.path("page_product_lists");
    first(lists, params.path("product_lists_count"));
    for (JsonNode list : lists.path("edges")) {
      JsonNode sublists = list.path("node").path("page_product_list_sublists");
      first(sublists, params.path("product_sublists_count"));
      for (JsonNode sublist : sublists.path("edges")) {
        first(sublist.path("node").path("page_product_list_products"), params.path("products_count"));
      }
    }
    return page;
  }

  /** Keeps the first count edges of a connection (all when no count is given). */
  private static void first(JsonNode connection, JsonNode count) {
    JsonNode edges = connection.path("edges");
    while (edges.isArray() && edges.size() > count.asInt(Integer.MAX_VALUE)) {
      ((ArrayNode) edges).remove(edges.size() - 1);
    }
  }

  /** A mutation the server refuses, with its error code. */
  private static class Refused extends RuntimeException {
    final int code;

    Refused(int code, String message) {
      super(message);
      this.code = code;
    }
  }

  /** The first object, depth first, whose field has the value. */
  private static ObjectNode find(JsonNode node, String field, String value) {
    for (JsonNode parent : node.findParents(field)) {
      if (value.equals(parent.get(field).asText(null))) {
        return (ObjectNode) parent;
      }
    }
    throw new NoSuchElementException("No node with " + field + " " + value);
  }

  /** The feedback to change, unless the viewer is blocked or the permission field is false. */
  private ObjectNode feedbackToChange(String feedbackId, String permission) {
    if (nodes.path("viewer").path("feedback_blocked").asBoolean()) {
      throw new Refused(368, "You can't use this feature at the moment.");
    }
    ObjectNode feedback = find(nodes, "id", feedbackId);
    if (!feedback.path(permission).asBoolean(true)) {
      throw new Refused(200, "You can't do this on this post.");
    }
    return feedback;
  }

  private JsonNode createComment(JsonNode input) {
    ObjectNode feedback = feedbackToChange(input.path("feedback_id").asText(), "can_viewer_comment");
    ArrayNode comments = feedback.has("comments")
        ? (ArrayNode) feedback.get("comments") : feedback.putArray("comments");
    ObjectNode comment = comments.addObject();
    comment.put("id", feedback.path("id").asText() + "_" + input.path("client_mutation_id").asText());
    comment.putObject("body").put("text", input.path("message").path("text").asText());
    comment.set("author", nodes.path("viewer").deepCopy());
    ObjectNode answer = mapper.createObjectNode();
    answer.set("comment", comment.deepCopy());
    return answer;
  }

  private JsonNode setFeedbackLiked(String feedbackId, boolean liked) {
    ObjectNode feedback = feedbackToChange(feedbackId, "can_viewer_like");
    if (feedback.path("does_viewer_like").asBoolean() != liked) {
      feedback.put("does_viewer_like", liked);
      feedback.put("like_count", feedback.path("like_count").asInt() + (liked ? 1 : -1));
    }
    ObjectNode answer = mapper.createObjectNode();
    answer.set("feedback", feedback.deepCopy());
    return answer;
  }

  private JsonNode setProductLiked(String productId, boolean liked) {
    if (setLiked(nodes, productId, liked) == 0) {
      throw new NoSuchElementException("No product " + productId);
    }
    ObjectNode product = mapper.createObjectNode();
    product.putObject("product").put("id", productId).put("does_viewer_like", liked);
    return product;
  }

  private static int setLiked(JsonNode node, String id, boolean liked) {
    int changed = 0;
    if (node.isObject() && id.equals(node.path("id").asText(null))) {
      ((ObjectNode) node).put("does_viewer_like", liked);
      changed++;
    }
    for (JsonNode child : node) {
      changed += setLiked(child, id, liked);
    }
    return changed;
  }
}
