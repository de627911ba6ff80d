/*
 * Handles a choice in the publish mode selector. On a real change, it rebuilds the composition
 * with the new mode and schedule and logs the mode's content type. It shows the schedule label
 * only for scheduled posts, then dispatches a dataset-change event and refreshes the post button.
 */
package com.facebook.composer.activity;

import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.publish.common.PublishMode;
import com.facebook.composer.ui.PublishModeSelector;

class ComposerFragment$85 implements PublishModeSelector.PublishModeSelectorCallback {
    final ComposerFragment fragment;

    ComposerFragment$85(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public final void onPublishModeSelected(PublishMode publishMode, long scheduleTime, String label) {
        // Acts only on a change. For example, same SCHEDULE_POST with stored time 1000 and scheduleTime=2000
        // updates. Same NORMAL with no stored time does nothing.
        if (this.fragment.composerModel.composition.getPublishMode() != publishMode || (this.fragment.composerModel.composition.getScheduleTime().isPresent() && this.fragment.composerModel.composition.getScheduleTime().get() != scheduleTime)) {
            // The schedule flag is true only for SCHEDULE_POST. scheduleTime is stored either way.
            this.fragment.composerModel = this.fragment.composerModel.toBuilder().setComposition(this.fragment.composerModel.composition.toBuilder().setPublishMode(publishMode).setSchedule(publishMode == PublishMode.SCHEDULE_POST, scheduleTime).build()).build();
            // Logged with the new mode, after the model is rebuilt.
            this.fragment.analyticsLogger.logPublishModeChanged(this.fragment.composerModel.composition.getSessionId(), publishMode.getContentType());
            // Looked up on each change and used without a null check, so this view must exist in
            // the layout.
            TextView textView = (TextView) this.fragment.findView(R.id.schedule_post_text);
            if (publishMode == PublishMode.SCHEDULE_POST) {
                textView.setVisibility(View.VISIBLE);
                // label is shown as given; it is not formatted from scheduleTime here.
                textView.setText(label);
            } else {
                // GONE rather than INVISIBLE, so the schedule text takes no space when the mode is
                // not scheduled.
                textView.setVisibility(View.GONE);
            }
            ComposerFragment.dispatchComposerEvent(this.fragment, ComposerEvent.ON_DATASET_CHANGE);
            this.fragment.updatePostButton();
        }
    }
}
