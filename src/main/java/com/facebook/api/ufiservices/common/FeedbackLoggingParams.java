/*
 * Carries a story's tracking codes, module name and analytics tag across Android parcels.
 * writeToParcel writes three strings in a fixed order and CREATOR reads them back in the same
 * order, so the two must change together. Tracking codes travel as JSON text and are parsed back
 * into a Jackson array.
 */
package com.facebook.api.ufiservices.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;

import java.io.IOException;

import javax.annotation.Nullable;

/** What the logging of a feedback action names: the story's tracking codes, module and tag. */
public class FeedbackLoggingParams implements Parcelable {
  public static final Parcelable.Creator<FeedbackLoggingParams> CREATOR =
      new Parcelable.Creator<FeedbackLoggingParams>() {
        @Override
        public FeedbackLoggingParams createFromParcel(Parcel parcel) {
          String trackingCodes = parcel.readString();
          try {
            // A null tracking string stays null. JSON that is not an array fails the ArrayNode
            // cast, and unreadable JSON becomes an IllegalStateException. Java evaluates arguments
            // left to right, so the module string is read before the tag, which matches the write
            // order.
            return new FeedbackLoggingParams(
                trackingCodes == null ? null : (ArrayNode) new ObjectMapper().readTree(trackingCodes),
                parcel.readString(), AnalyticsTag.valueOf(parcel.readString()));
          } catch (IOException e) {
            throw new IllegalStateException(e);
          }
        }

        @Override
        public FeedbackLoggingParams[] newArray(int size) {
          return new FeedbackLoggingParams[size];
        }
      };

  @Nullable private final ArrayNode trackingCodes;
  @Nullable private final String nectarModule;
  private final AnalyticsTag analyticsTag;

  public FeedbackLoggingParams(@Nullable ArrayNode trackingCodes, @Nullable String nectarModule,
      AnalyticsTag analyticsTag) {
    this.trackingCodes = trackingCodes;
    this.nectarModule = nectarModule;
    this.analyticsTag = analyticsTag;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(trackingCodes == null ? null : trackingCodes.toString());
    parcel.writeString(nectarModule);
    // The tag is written by name and read back with valueOf, so it must not be null when the
    // object is parcelled.
    parcel.writeString(analyticsTag.name());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
