/*
 * Binds a story's like and comment counts into one line of text and makes a tap open its feedback
 * in a flyout. With no story or no feedback, it empties both the text and the tap handler, so a
 * reused view keeps nothing from the story it showed before.
 */
package com.facebook.feed.ui.fullscreenvideoplayer;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.feed.ui.FlyoutLauncher;
import com.facebook.feed.ui.FlyoutLauncher$FlyoutContext;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.FbInjector;

import javax.annotation.Nullable;

/** The feedback bar under the channel player: the story's likes and comments; a tap opens them. */
public class FullScreenVideoFeedbackView extends TextView {
    public FullScreenVideoFeedbackView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /** Shows the story's feedback; the story's index in its list is not shown. */
    public void bindStory(@Nullable final GraphQLStory story, int storyIndex) {
        final GraphQLFeedback feedback = story == null ? null : story.getFeedback();
        // A null story and a story with null feedback are handled alike.
        if (feedback == null) {
            setText(null);
            setOnClickListener(null);
            return;
        }
        Resources resources = getResources();
        // Joins the two plural strings with a middle dot, each form chosen by its own count.
        setText(resources.getQuantityString(R.plurals.feedback_like_count, feedback.getLikeCount(), feedback.getLikeCount()) + " · " + resources.getQuantityString(R.plurals.channel_video_comment_count, feedback.getCommentCount(), feedback.getCommentCount()));
        // The launcher is looked up through the context's injector only at tap time, and BLINGBAR
        // decides how the flyout opens.
        setOnClickListener(view -> FlyoutLauncher.getInstance(FbInjector.get(getContext())).launchFlyout(story, view, FlyoutLauncher$FlyoutContext.BLINGBAR));
    }
}
