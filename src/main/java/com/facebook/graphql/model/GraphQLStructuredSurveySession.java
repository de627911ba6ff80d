/*
 * Holds one structured survey session: an intro text, a session blob string and the survey it
 * belongs to. Values arrive from JSON through the registered deserializer, from an Android Parcel,
 * or lazily from a flat buffer set by init. Intro text, blob and survey use slots 0, 1 and 2 in
 * the getters and in pack, and the same order in the parcel. accept passes the visitor to this
 * session and then down into the survey.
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

@JsonDeserialize(using = GraphQLStructuredSurveySessionDeserializer.class)
@JsonSerialize(using = GraphQLStructuredSurveySessionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLStructuredSurveySession implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
    public static final Parcelable.Creator<GraphQLStructuredSurveySession> CREATOR = new GraphQLStructuredSurveySession$1();
    private MutableFlatBuffer flatBuffer;
    private int offset;
    /**
     * Public and settable by other code, but neither pack nor writeToParcel stores it, so a
     * session rebuilt from a parcel starts at 0.
     */
    public int trackingId;

    @JsonProperty("intro_text")
    @Deprecated
    @Nullable
    private String introText;

    @JsonProperty("session_blob")
    @Nullable
    private String sessionBlob;

    @JsonProperty("survey")
    @Nullable
    private GraphQLStructuredSurvey survey;

    /**
     * The byte argument is ignored; this overload only forwards to the private parcel constructor.
     */
    GraphQLStructuredSurveySession(Parcel parcel, byte marker) {
        this(parcel);
    }

    @JsonGetter("intro_text")
    @Nullable
    public final String getIntroText() {
        // Like the other getters, this reads the buffer only while the field is unset. Values set
        // from JSON or a parcel are therefore never overwritten, and a null slot is looked up
        // again on each call.
        if (this.flatBuffer != null && this.introText == null) {
            this.introText = this.flatBuffer.getString(this.offset, 0);
        }
        return this.introText;
    }

    @JsonGetter("session_blob")
    @Nullable
    public final String getSessionBlob() {
        if (this.flatBuffer != null && this.sessionBlob == null) {
            this.sessionBlob = this.flatBuffer.getString(this.offset, 1);
        }
        return this.sessionBlob;
    }

    @JsonGetter("survey")
    @Nullable
    public final GraphQLStructuredSurvey getSurvey() {
        if (this.flatBuffer != null && this.survey == null) {
            // The survey is fetched as a nested flattenable object from slot 2 of this table.
            this.survey = this.flatBuffer.getFlattenable(this.offset, 2, GraphQLStructuredSurvey.class);
        }
        return this.survey;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return GraphQLStructuredSurveySessionDeserializer.jsonFieldMap;
    }

    public final int getGraphQLType() {
        return 937;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // Only the survey is a visitable child; the two strings are not passed to the visitor.
        if (visitor.visit(this) && getSurvey() != null) {
            getSurvey().accept(visitor);
        }
    }

    public GraphQLStructuredSurveySession() {
        this.trackingId = 0;
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the buffer and the same
            // survey object.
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
        // All three children are created before startObject, because a flat buffer table cannot
        // have other writes nested inside it while it is open. startObject(3) reserves one slot
        // per field, and addOffset fills them in the 0, 1, 2 order the getters read.
        int introTextOffset = flatBufferBuilder.createString(getIntroText());
        int sessionBlobOffset = flatBufferBuilder.createString(getSessionBlob());
        int surveyOffset = flatBufferBuilder.createFlattenable(getSurvey());
        flatBufferBuilder.startObject(3);
        flatBufferBuilder.addOffset(0, introTextOffset);
        flatBufferBuilder.addOffset(1, sessionBlobOffset);
        flatBufferBuilder.addOffset(2, surveyOffset);
        return flatBufferBuilder.endObject();
    }

    private GraphQLStructuredSurveySession(Parcel parcel) {
        this.trackingId = 0;
        // The read order must match writeToParcel: intro text, then session blob, then the survey,
        // which is loaded with its own class loader.
        this.introText = parcel.readString();
        this.sessionBlob = parcel.readString();
        this.survey = parcel.readParcelable(GraphQLStructuredSurvey.class.getClassLoader());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(getIntroText());
        parcel.writeString(getSessionBlob());
        parcel.writeParcelable(getSurvey(), flags);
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
