/*
 * Declares a parcelable, visitable model whose single accessor returns a non-null list of edges.
 */
package com.facebook.localinfo.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;

public interface PopularProductFragmentsInterfaces$PopularProducts$PopularAtProducts extends Parcelable, GraphQLVisitableModel {
    /**
     * The wildcard lets an implementation return a list of any Edges subtype.
     */
    @Nonnull
    ImmutableList<? extends PopularProductFragmentsInterfaces$PopularProducts$PopularAtProducts$Edges> getEdges();
}
