/*
 * Declares no accessors and only joins Parcelable with GraphQLVisitableModel.
 */
package com.facebook.localinfo.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface PopularProductFragmentsInterfaces$PopularProducts$PopularAtProducts$PageInfo extends Parcelable, GraphQLVisitableModel {
}
