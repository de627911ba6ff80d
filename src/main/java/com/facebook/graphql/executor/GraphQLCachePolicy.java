/*
 * Names the cache policy a request asks for; DEFAULT is the only one.
 */
package com.facebook.graphql.executor;

/** How a request may be answered from a cache. */
public enum GraphQLCachePolicy {
  DEFAULT
}
