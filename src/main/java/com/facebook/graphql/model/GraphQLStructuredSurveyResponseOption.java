/*
 * Holds one answer option of a structured survey: its display text and its value string. Each
 * field can come from JSON, from an Android Parcel, or lazily from a flat buffer after init sets
 * the buffer and table offset. The getters read slot 0 for the text and slot 1 for the value and
 * cache what they find, and pack writes the same two slots. accept hands the visitor this option
 * and then its text.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = GraphQLStructuredSurveyResponseOptionDeserializer.class)
@JsonSerialize(using = GraphQLStructuredSurveyResponseOptionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLStructuredSurveyResponseOption implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
    public static final Parcelable.Creator<GraphQLStructuredSurveyResponseOption> CREATOR = new GraphQLStructuredSurveyResponseOption$1();
    private MutableFlatBuffer flatBuffer;
    private int offset;
    public int trackingId;

    @JsonProperty("option_text")
    @Nullable
    private GraphQLTextWithEntities optionText;

    @JsonProperty("option_value")
    @Nullable
    private String optionValue;

    /**
     * The byte argument is ignored; this overload only forwards to the private parcel constructor.
     */
    GraphQLStructuredSurveyResponseOption(Parcel parcel, byte marker) {
        this(parcel);
    }

    @JsonGetter("option_text")
    @Nullable
    public final GraphQLTextWithEntities getOptionText() {
        // Only an unset field is read from the buffer. If the slot yields null, the field stays
        // null and the buffer is asked again on the next call.
        if (this.flatBuffer != null && this.optionText == null) {
            this.optionText = this.flatBuffer.getFlattenable(this.offset, 0, GraphQLTextWithEntities.class);
        }
        return this.optionText;
    }

    @JsonGetter("option_value")
    @Nullable
    public final String getOptionValue() {
        // Same caching as getOptionText, but reads a string from slot 1.
        if (this.flatBuffer != null && this.optionValue == null) {
            this.optionValue = this.flatBuffer.getString(this.offset, 1);
        }
        return this.optionValue;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return GraphQLStructuredSurveyResponseOptionDeserializer.jsonFieldMap;
    }

    public final int getGraphQLType() {
        return 936;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // The text is visited only if visit returns true for this option and the option has text.
        if (visitor.visit(this) && getOptionText() != null) {
            getOptionText().accept(visitor);
        }
    }

    public GraphQLStructuredSurveyResponseOption() {
        this.trackingId = 0;
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the buffer and the same text
            // object.
            return super.clone();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public final void init(MutableFlatBuffer mutableFlatBuffer, int offset) {
        this.flatBuffer = mutableFlatBuffer;
        this.offset = offset;
    }

    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // Both children are created before startObject opens the table, as a flat buffer requires.
        // Their two offsets then go into slots 0 and 1, matching the indices the getters read.
        int optionTextOffset = flatBufferBuilder.createFlattenable(getOptionText());
        int optionValueOffset = flatBufferBuilder.createString(getOptionValue());
        flatBufferBuilder.startObject(2);
        flatBufferBuilder.addOffset(0, optionTextOffset);
        flatBufferBuilder.addOffset(1, optionValueOffset);
        return flatBufferBuilder.endObject();
    }

    private GraphQLStructuredSurveyResponseOption(Parcel parcel) {
        this.trackingId = 0;
        // Fields are read in the order writeToParcel writes them, text first and value second;
        // changing one order without the other would misread every later field.
        this.optionText = parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.optionValue = parcel.readString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writing through the getters means a buffer-backed option parcels its buffer contents,
        // not only fields that were set directly.
        parcel.writeParcelable(getOptionText(), flags);
        parcel.writeString(getOptionValue());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final int getTrackingId() {
        return this.trackingId;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
