/*
 * Holds one model with a single nullable label that can travel three ways: as JSON through the
 * serializer and deserializer named in its annotations, as a flat buffer through pack and init,
 * and as an Android Parcel through writeToParcel and CREATOR. Each path carries only label, so a
 * new field has to be added to all three paths or the copies will lose it. The accept method hands
 * the model to a GraphQLModelVisitor so a model walker can reach it.
 */
package com.facebook.ipc.composer.intent;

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

/** The models of the FetchComposerTargetDataPrivacyScopeModels query fragments. */
public final class FetchComposerTargetDataPrivacyScopeModels {
    /** The audience that new posts to a target reach, by its label. */
    @JsonDeserialize(using = FetchComposerTargetDataPrivacyScopeModels_ComposerTargetDataPrivacyScopeFieldsModelDeserializer.class)
    @JsonSerialize(using = FetchComposerTargetDataPrivacyScopeModels_ComposerTargetDataPrivacyScopeFieldsModelSerializer.class)
    @AutoGenJsonDeserializer
    @AutoGenJsonSerializer
    public static final class ComposerTargetDataPrivacyScopeFieldsModel implements Parcelable, Flattenable, GraphQLVisitableModel {
        /**
         * Rebuilds a model through the private Parcel constructor, which has to read fields in the
         * same order writeToParcel wrote them.
         */
        public static final Parcelable.Creator<ComposerTargetDataPrivacyScopeFieldsModel> CREATOR = new Parcelable.Creator<ComposerTargetDataPrivacyScopeFieldsModel>() {
            @Override
            public ComposerTargetDataPrivacyScopeFieldsModel createFromParcel(Parcel parcel) {
                return new ComposerTargetDataPrivacyScopeFieldsModel(parcel);
            }

            @Override
            public ComposerTargetDataPrivacyScopeFieldsModel[] newArray(int size) {
                return new ComposerTargetDataPrivacyScopeFieldsModel[size];
            }
        };
        /**
         * Filled by reflection from the JSON key label; it is package-private so the serializer in
         * the same package can read it directly.
         */
        @JsonProperty("label")
        @Nullable
        String label;

        public ComposerTargetDataPrivacyScopeFieldsModel() {
        }

        /**
         * Reads only label, matching the single writeString in writeToParcel.
         */
        private ComposerTargetDataPrivacyScopeFieldsModel(Parcel parcel) {
            this.label = parcel.readString();
        }

        @Override
        public final void accept(GraphQLModelVisitor visitor) {
            visitor.visit(this);
        }

        @Override
        public final int pack(FlatBufferBuilder builder) {
            // The string is written first and its offset stored in slot 0 of a one-slot object;
            // the returned value is that object's offset, for a parent object to point at.
            int labelOffset = builder.createString(this.label);
            builder.startObject(1);
            builder.addOffset(0, labelOffset);
            return builder.endObject();
        }

        @Override
        public final void init(MutableFlatBuffer buffer, int position) {
            // Reads slot 0 of the object at position, the same slot that pack fills.
            this.label = buffer.getString(position, 0);
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(this.label);
        }
    }
}
