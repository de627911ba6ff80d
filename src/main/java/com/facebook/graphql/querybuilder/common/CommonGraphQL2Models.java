/*
 * Groups shared fragment models as static nested classes. DefaultTextWithEntitiesLongFieldsModel
 * carries a single nullable text, filled from JSON or from a Parcel. JSON goes through the
 * deserializer and serializer named on its annotations, Parcels go through CREATOR, and visitors
 * reach the model through accept.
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

/** Fragment models that many queries share. */
public class CommonGraphQL2Models {
    /** A text, such as a survey question's body or a response option's label. */
    @JsonDeserialize(using = CommonGraphQL2Models_DefaultTextWithEntitiesLongFieldsModelDeserializer.class)
    @JsonSerialize(using = CommonGraphQL2Models_DefaultTextWithEntitiesLongFieldsModelSerializer.class)
    @AutoGenJsonDeserializer
    @AutoGenJsonSerializer
    public static final class DefaultTextWithEntitiesLongFieldsModel implements Parcelable, GraphQLVisitableModel {
        /**
         * The Parcel side calls the private constructor, which reads the one string that
         * writeToParcel writes.
         */
        public static final Parcelable.Creator<DefaultTextWithEntitiesLongFieldsModel> CREATOR = new Parcelable.Creator<DefaultTextWithEntitiesLongFieldsModel>() {
            @Override
            public DefaultTextWithEntitiesLongFieldsModel createFromParcel(Parcel parcel) {
                return new DefaultTextWithEntitiesLongFieldsModel(parcel);
            }

            @Override
            public DefaultTextWithEntitiesLongFieldsModel[] newArray(int size) {
                return new DefaultTextWithEntitiesLongFieldsModel[size];
            }
        };
        @JsonProperty("text")
        @Nullable
        private String text;

        /**
         * Leaves text null. The deserializer's field map targets the text field directly, so a
         * JSON object without "text" keeps it null.
         */
        public DefaultTextWithEntitiesLongFieldsModel() {
        }

        @Nullable
        public final String getText() {
            // Unlike GraphQLTextWithEntities, no flat buffer backs this model, so the field is
            // returned as it stands.
            return this.text;
        }

        @Override
        public final void accept(GraphQLModelVisitor visitor) {
            // Hands this model to the visitor; what happens next is decided by the visitor's visit
            // method.
            visitor.visit(this);
        }

        private DefaultTextWithEntitiesLongFieldsModel(Parcel parcel) {
            this.text = parcel.readString();
        }

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            // A null text is written as a null string and reads back as null.
            parcel.writeString(getText());
        }

        @Override
        public final int describeContents() {
            return 0;
        }
    }
}
