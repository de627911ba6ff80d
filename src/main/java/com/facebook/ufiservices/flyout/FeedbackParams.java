/*
 * Carries what the feedback screen is opened with, across a parcel: the feedback and its optional
 * logging params. Instances come only from the Builder, whose setters fill fields that build
 * copies into an immutable object. The parcel creator rebuilds one through the same Builder,
 * reading the two values in the order writeToParcel writes them.
 */
package com.facebook.ufiservices.flyout;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.api.ufiservices.common.FeedbackLoggingParams;
import com.facebook.graphql.model.GraphQLFeedback;

import javax.annotation.Nullable;

/** What the feedback screen is opened with: the story's feedback and its logging params. */
public class FeedbackParams implements Parcelable {
  /**
   * Reads the feedback first, then the logging params; this order must match writeToParcel, or the
   * values would land in the wrong fields.
   */
  public static final Parcelable.Creator<FeedbackParams> CREATOR =
      new Parcelable.Creator<FeedbackParams>() {
        @Override
        public FeedbackParams createFromParcel(Parcel parcel) {
          return new Builder()
              .setFeedback(parcel.readParcelable(GraphQLFeedback.class.getClassLoader()))
              .setFeedbackLoggingParams(
                  parcel.readParcelable(FeedbackLoggingParams.class.getClassLoader()))
              .build();
        }

        @Override
        public FeedbackParams[] newArray(int size) {
          return new FeedbackParams[size];
        }
      };

  private final GraphQLFeedback feedback;
  @Nullable private final FeedbackLoggingParams feedbackLoggingParams;

  private FeedbackParams(Builder builder) {
    this.feedback = builder.feedback;
    this.feedbackLoggingParams = builder.feedbackLoggingParams;
  }

  public GraphQLFeedback getFeedback() {
    return feedback;
  }

  /**
   * Requires that a feedback was set; build does not check for one.
   */
  public String getFeedbackId() {
    return feedback.getId();
  }

  /** Display options of the comment list: flags, none set by default. */
  public int getCommentDisplayOptions() {
    // Always zero, so no display option flag is ever set.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(feedback, flags);
    // A null logging params is written as a null parcelable, and the creator reads it back as
    // null.
    parcel.writeParcelable(feedbackLoggingParams, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static class Builder {
    private GraphQLFeedback feedback;
    @Nullable private FeedbackLoggingParams feedbackLoggingParams;

    public Builder setFeedback(GraphQLFeedback feedback) {
      this.feedback = feedback;
      return this;
    }

    public Builder setFeedbackLoggingParams(@Nullable FeedbackLoggingParams feedbackLoggingParams) {
      this.feedbackLoggingParams = feedbackLoggingParams;
      return this;
    }

    public FeedbackParams build() {
      return new FeedbackParams(this);
    }
  }
}
