/*
 * Declares an edge model whose one accessor returns a nullable product node.
 */
package com.facebook.localinfo.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface PopularProductFragmentsInterfaces$PopularProducts$PopularAtProducts$Edges extends Parcelable, GraphQLVisitableModel {
    @Nullable
    PopularProductFragmentsInterfaces$PageProduct getNode();
}
