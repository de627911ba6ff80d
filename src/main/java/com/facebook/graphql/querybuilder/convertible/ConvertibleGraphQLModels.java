/*
 * ConvertibleImageFieldsModel holds one nullable uri that can move between JSON, Parcels and flat
 * buffers. pack writes the uri as field 0 of a one-field table, and init reads field 0 back at
 * once, so pack followed by init gives back the same uri. Unlike GraphQLTextWithEntities, no
 * buffer is kept, so the model does not depend on the buffer after init.
 */
package com.facebook.graphql.querybuilder.convertible;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import javax.annotation.Nullable;

/** The models of the ConvertibleGraphQLModels query fragments. */
public final class ConvertibleGraphQLModels {
    /** An image by its address. */
    @JsonDeserialize(using = ConvertibleGraphQLModels_ConvertibleImageFieldsModelDeserializer.class)
    @JsonSerialize(using = ConvertibleGraphQLModels_ConvertibleImageFieldsModelSerializer.class)
    @AutoGenJsonDeserializer
    @AutoGenJsonSerializer
    public static final class ConvertibleImageFieldsModel implements Parcelable, Flattenable, GraphQLVisitableModel {
        public static final Parcelable.Creator<ConvertibleImageFieldsModel> CREATOR = new Parcelable.Creator<ConvertibleImageFieldsModel>() {
            @Override
            public ConvertibleImageFieldsModel createFromParcel(Parcel parcel) {
                return new ConvertibleImageFieldsModel(parcel);
            }

            @Override
            public ConvertibleImageFieldsModel[] newArray(int size) {
                return new ConvertibleImageFieldsModel[size];
            }
        };
        /**
         * Package-private and not final, because init, the deserializer and the same-package
         * serializer all set or read it directly.
         */
        @JsonProperty("uri")
        @Nullable
        String uri;

        /**
         * Leaves uri null until JSON, init or a Parcel fills it.
         */
        public ConvertibleImageFieldsModel() {
        }

        private ConvertibleImageFieldsModel(Parcel parcel) {
            this.uri = parcel.readString();
        }

        @Override
        public final void accept(GraphQLModelVisitor visitor) {
            visitor.visit(this);
        }

        @Override
        public final int pack(FlatBufferBuilder builder) {
            // The string is created before startObject, since a table cannot be open while its
            // strings are built. Slot 0 must match the slot that init reads.
            int uriOffset = builder.createString(this.uri);
            builder.startObject(1);
            builder.addOffset(0, uriOffset);
            return builder.endObject();
        }

        @Override
        public final void init(MutableFlatBuffer buffer, int position) {
            // Overwrites any uri set earlier, even with null when the buffer holds none.
            this.uri = buffer.getString(position, 0);
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            // Writes the one string that the Parcel constructor reads back; null stays null.
            parcel.writeString(this.uri);
        }
    }
}
