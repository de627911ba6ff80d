/*
 * Sends GraphQL queries and mutations over HTTP on a background executor and parses the answers.
 * query wraps a request's query string in a task; send builds the JSON body, posts it, turns an
 * error answer into a ServiceException and parses the data into the query's result class. The one
 * instance holds the shared mapper and executor, and every caller gets that instance.
 */
package com.facebook.graphql.executor;

import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.fbservice.service.ErrorCode;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.executor.request.MutationRequest;
import com.facebook.graphql.query.GraphQlQueryString;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.offlinemode.common.OfflineQueryBehavior;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.annotation.Nullable;
import javax.inject.Singleton;

/**
 * The app's GraphQL client. Each query is sent off the UI thread as a JSON POST of its name and
 * parameters ({"query_name": …, "query_params": {…}}) to the endpoint that the setting
 * {@link #ENDPOINT_SETTING} names (by default a server on this machine); the answer's "data" is
 * parsed into the query's model class through the models' deserializers. An answer other than
 * HTTP 200 fails the future with a ServiceException of the server's error code and message.
 */
@Singleton
public class GraphQLQueryExecutor {
  /** The system property that names the GraphQL endpoint. */
  public static final String ENDPOINT_SETTING = "graphql.endpoint";
  /**
   * Used when the system property is unset; the property is read on every send, so changing it
   * affects later queries.
   */
  public static final String DEFAULT_ENDPOINT = "http://localhost:8080/graphql";

  /**
   * Created when the class loads; getInstance and getLazy both hand out this object and ignore the
   * injector.
   */
  private static final GraphQLQueryExecutor INSTANCE = new GraphQLQueryExecutor();

  private final ObjectMapper mapper = new ObjectMapper();
  /**
   * Obtained with a null injector; every query runs on it.
   */
  private final ListeningExecutorService executorService =
      ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(null);

  public static GraphQLQueryExecutor getInstance(@Nullable InjectorLike injector) {
    return INSTANCE;
  }

  public static Lazy<GraphQLQueryExecutor> getLazy(InjectorLike injector) {
    return () -> INSTANCE;
  }

  public <T> GraphQLQueryFuture<T> query(GraphQLRequest<T> request) {
    // Returns at once; an IOException or ServiceException thrown by send fails the returned future
    // instead of reaching the caller.
    return new GraphQLQueryFuture<>(executorService.submit(() -> send(request.getQuery())));
  }

  /** The data of the future's result. */
  public static <T> ListenableFuture<T> extractData(ListenableFuture<GraphQLResult<T>> future) {
    // getData runs on whichever thread completes the future; a failed future stays failed, and a
    // result without data gives null.
    return Futures.transform(future, GraphQLResult::getData, MoreExecutors.directExecutor());
  }

  /** Sends the mutation at once; with {@link OfflineQueryBehavior#DEFAULT} it fails offline. */
  public ListenableFuture<GraphQLResult<JsonNode>> mutate(
      MutationRequest request, OfflineQueryBehavior offlineQueryBehavior) {
    // Goes through query, so the mutation is posted on the executor like any query and its data
    // comes back as a JsonNode.
    return query(request);
  }

  private <T> GraphQLResult<T> send(GraphQlQueryString<T> query)
      throws IOException, ServiceException {
    ObjectNode body = mapper.createObjectNode();
    body.put("query_name", query.getQueryName());
    body.set("query_params", mapper.valueToTree(query.getParams()));
    String endpoint = System.getProperty(ENDPOINT_SETTING, DEFAULT_ENDPOINT);
    HttpURLConnection connection = (HttpURLConnection) new URL(endpoint).openConnection();
    try {
      connection.setRequestMethod("POST");
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", "application/json");
      try (OutputStream out = connection.getOutputStream()) {
        // Closing the stream finishes the body before getResponseCode waits for the answer.
        out.write(mapper.writeValueAsBytes(body));
      }
      // Any status but 200, including other 2xx codes, is treated as an error.
      if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
        InputStream errorStream = connection.getErrorStream();
        // An error body such as {"error": {"code": 42, "message": "Bad id"}} gives code 42 and
        // "Bad id"; with no error stream or no error object it gives 0 and a message like "MyQuery
        // failed: HTTP 500", and a missing code or message reads as 0 or an empty string.
        JsonNode error = errorStream == null ? null : mapper.readTree(errorStream).get("error");
        throw new ServiceException(ErrorCode.API_ERROR, error == null ? 0 : error.path("code").asInt(),
            error == null
                ? query.getQueryName() + " failed: HTTP " + connection.getResponseCode()
                : error.path("message").asText(), null);
      }
      JsonNode data;
      try (InputStream in = connection.getInputStream()) {
        // A missing or JSON-null data field gives a result with null data rather than an error.
        data = mapper.readTree(in).get("data");
      }
      return new GraphQLResult<>(
          data == null || data.isNull() ? null : mapper.treeToValue(data, query.getResultClass()));
    } finally {
      // Runs on success and on every failure above.
      connection.disconnect();
    }
  }
}
