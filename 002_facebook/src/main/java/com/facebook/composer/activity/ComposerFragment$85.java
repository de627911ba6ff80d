package com.facebook.composer.activity;

import android.widget.TextView;

import com.facebook.R;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.publish.common.PublishMode;
import com.facebook.composer.ui.PublishModeSelector;

/**
 * Applies a publish mode pick and shows or hides the schedule text.
 */
class ComposerFragment$85 implements PublishModeSelector.PublishModeSelectorCallback {
    final ComposerFragment fragment;

    ComposerFragment$85(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public final void onPublishModeSelected(PublishMode publishMode, long j, String str) {
        // Acts only on a change. For example, same SCHEDULE_POST with stored time 1000 and j=2000
        // updates. Same NORMAL with no stored time does nothing.
        if (this.fragment.composerModel.composition.getPublishMode() != publishMode || (this.fragment.composerModel.composition.getScheduleTime().isPresent() && ((Long) this.fragment.composerModel.composition.getScheduleTime().get()).longValue() != j)) {
            // The schedule flag is true only for SCHEDULE_POST. j is stored either way.
            this.fragment.composerModel = this.fragment.composerModel.toBuilder().setComposition(this.fragment.composerModel.composition.toBuilder().setPublishMode(publishMode).setSchedule(publishMode == PublishMode.SCHEDULE_POST, j).build()).build();
            this.fragment.analyticsLogger.logPublishModeChanged(this.fragment.composerModel.composition.getSessionId(), publishMode.getContentType());
            TextView textView = (TextView) this.fragment.findView(R.id.schedule_post_text);
            if (publishMode == PublishMode.SCHEDULE_POST) {
                textView.setVisibility(0);
                textView.setText(str);
            } else {
                textView.setVisibility(8);
            }
            // The dataset event fires before the post button refresh.
            ComposerFragment.dispatchComposerEvent(this.fragment, ComposerEvent.ON_DATASET_CHANGE);
            this.fragment.updatePostButton();
        }
    }
}
