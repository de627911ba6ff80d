/*
 * Album reference that carries only an id, converted between a builder, an Android Parcel holding
 * one string, and a one-slot flat buffer table. It uses the same clone, visitor and field-map
 * pattern as the header model above.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderProfilePhotoFieldsModel_AlbumModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderProfilePhotoFieldsModel_AlbumModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel$AlbumModel implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderProfilePhotoFields$Album, Cloneable {
    /**
     * Android finds this factory by its name; createFromParcel passes the parcel to the private
     * Parcel constructor.
     */
    public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel$AlbumModel> CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel$AlbumModel>() {
        @Override
        public FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel$AlbumModel createFromParcel(Parcel parcel) {
            return new FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel$AlbumModel(parcel);
        }

        @Override
        public FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel$AlbumModel[] newArray(int size) {
            return new FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel$AlbumModel[size];
        }
    };
    /**
     * Starts at 0 through its initializer and is never written to the parcel or the flat buffer.
     */
    public int flags = 0;
    @JsonProperty("id")
    @Nullable
    String id;

    public FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel$AlbumModel() {
        this(new FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel$AlbumModel$Builder());
    }

    private FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel$AlbumModel(FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel$AlbumModel$Builder builder) {
        // Copies only id, the model's one data field.
        this.id = builder.id;
    }

    private FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel$AlbumModel(Parcel parcel) {
        // Reads the single string that writeToParcel writes, so the two methods must stay in step.
        this.id = parcel.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // id is the only thing written; flags and anything else are not kept across a Parcel round
        // trip.
        parcel.writeString(this.id);
    }

    @Override
    @Nullable
    public final String getPrimaryKey() {
        // Returns id as is; a null id gives a null key.
        return this.id;
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy; the class implements Cloneable, so super.clone does not throw
            // CloneNotSupportedException.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        // Returns the deserializer's static map, so every album instance shares it.
        return FetchTimelineHeaderGraphQLModels_TimelineHeaderProfilePhotoFieldsModel_AlbumModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        // Fixed type code for every album instance.
        return 28;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The album has no nested models, so the result of visit is ignored.
        graphQLModelVisitor.visit(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op and rethrows the throwable unchanged; the return type
        // allows throw sneakyThrow(t) in clone.
        throw (T) thrown;
    }

    /**
     * The id string is created before startObject, since a table cannot be open while it is
     * written. The table has one slot, index 0, which init reads back.
     */
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        int idOffset = flatBufferBuilder.createString(this.id);
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addOffset(0, idOffset);
        return flatBufferBuilder.endObject();
    }

    /**
     * Reads slot 0 of the table at position, matching pack.
     */
    public final void init(MutableFlatBuffer mutableFlatBuffer, int position) {
        this.id = mutableFlatBuffer.getString(position, 0);
    }
}
