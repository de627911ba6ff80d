/*
 * Groups shared fragment models. DefaultImageFieldsModel holds one nullable uri and has no getter,
 * so code in the same package reads the field directly. Both constructors are private, so outside
 * code gets instances only from JSON or Parcels. The deserializer fills the field by reflection,
 * and CREATOR passes the parceled string to the constructor.
 */
package com.facebook.graphql.querybuilder.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import javax.annotation.Nullable;

/** Models of the fragments that many queries share. */
public class CommonGraphQLModels {
    /**
     * An image, such as a life event's icon: where it is fetched from. The code names no more of
     * its fields.
     */
    @JsonDeserialize(using = CommonGraphQLModels_DefaultImageFieldsModelDeserializer.class)
    @JsonSerialize(using = CommonGraphQLModels_DefaultImageFieldsModelSerializer.class)
    @AutoGenJsonDeserializer
    @AutoGenJsonSerializer
    public static final class DefaultImageFieldsModel implements Parcelable, GraphQLVisitableModel {
        public static final Parcelable.Creator<DefaultImageFieldsModel> CREATOR = new Parcelable.Creator<DefaultImageFieldsModel>() {
            @Override
            public DefaultImageFieldsModel createFromParcel(Parcel parcel) {
                // Reads the one string that writeToParcel writes and passes it straight to the
                // constructor.
                return new DefaultImageFieldsModel(parcel.readString());
            }

            @Override
            public DefaultImageFieldsModel[] newArray(int size) {
                return new DefaultImageFieldsModel[size];
            }
        };
        /**
         * Final and package-private. The serializer reads it directly, and the deserializer
         * targets it by its name.
         */
        @JsonProperty("uri")
        @Nullable
        final String uri;

        private DefaultImageFieldsModel() {
            // Delegates with null, so a model built without data has a null uri.
            this((String) null);
        }

        private DefaultImageFieldsModel(@Nullable String uri) {
            this.uri = uri;
        }

        @Override
        public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
            graphQLModelVisitor.visit(this);
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {
            // A null uri is parceled as null and comes back null.
            parcel.writeString(this.uri);
        }

        @Override
        public final int describeContents() {
            return 0;
        }
    }
}
