/*
 * Immutable model of one life-event entry: a description, an icon id, and an optional icon image
 * model. It is filled from JSON by the generated deserializer, from the separate builder class, or
 * from a Parcel, and no field gets a default value. The parcel layout is description, icon id,
 * then icon, and the Parcel constructor reads in that same order. accept visits the entry first
 * and then its icon, the only child model it holds.
 */
package com.facebook.composer.lifeevent.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchLifeEventComposerDataGraphQLModels_LifeEventFieldsModelDeserializer.class)
@JsonSerialize(using = FetchLifeEventComposerDataGraphQLModels_LifeEventFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel implements FetchLifeEventComposerDataGraphQLInterfaces$LifeEventFields, Cloneable {
    /**
     * Android locates this field by name when unparceling and delegates to the private Parcel
     * constructor.
     */
    public static final Parcelable.Creator<FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel> CREATOR = new Parcelable.Creator<FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel>() {
        @Override
        public FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel createFromParcel(Parcel parcel) {
            return new FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel(parcel);
        }

        @Override
        public FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel[] newArray(int size) {
            return new FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel[size];
        }
    };
    @JsonProperty("description")
    @Nullable
    final String description;
    @JsonProperty("icon")
    @Nullable
    final CommonGraphQLModels.DefaultImageFieldsModel icon;
    @JsonProperty("icon_id")
    @Nullable
    final String iconId;
    /**
     * Zero after either constructor; this class never changes it.
     */
    public int modelFlags;

    // Lets the separate builder class reach the private builder constructor.
    FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel(FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel$Builder builder, byte ignored) {
        this(builder);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Nullable
    public final String getDescription() {
        return this.description;
    }

    @Nullable
    public final String getIconId() {
        return this.iconId;
    }

    @Nullable
    public final CommonGraphQLModels.DefaultImageFieldsModel getIcon() {
        return this.icon;
    }

    /**
     * An empty builder yields an instance with all three fields null.
     */
    private FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel() {
        this(new FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel$Builder());
    }

    /**
     * The two strings are written before the icon. Swapping any of these writes without changing
     * the reads would put values into the wrong fields, for example the icon id into description.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.description);
        parcel.writeString(this.iconId);
        parcel.writeParcelable(this.icon, flags);
    }

    /**
     * Shallow copy that shares the string and icon references with the original.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Reads description, then icon id, then the icon using the image model's class loader,
     * mirroring writeToParcel.
     */
    private FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel(Parcel parcel) {
        this.modelFlags = 0;
        this.description = parcel.readString();
        this.iconId = parcel.readString();
        this.icon = parcel.readParcelable(CommonGraphQLModels.DefaultImageFieldsModel.class.getClassLoader());
    }

    /**
     * Copies the builder's values as they are, so an unset field remains null.
     */
    private FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel(FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel$Builder builder) {
        this.modelFlags = 0;
        this.description = builder.description;
        this.iconId = builder.iconId;
        this.icon = builder.icon;
    }

    /**
     * Returns the generated deserializer's static map, shared by all instances.
     */
    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return FetchLifeEventComposerDataGraphQLModels_LifeEventFieldsModelDeserializer.fieldNameToJsonFieldMap;
    }

    /**
     * Fixed type constant, distinct from those of the other models in this group.
     */
    public final int getGraphQLType() {
        return 498;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Only the icon is a child model; it is visited when visit(this) returns true and the icon
        // is present.
        if (graphQLModelVisitor.visit(this) && this.icon != null) {
            this.icon.accept(graphQLModelVisitor);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
