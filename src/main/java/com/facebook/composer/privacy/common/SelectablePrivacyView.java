/*
 * Shows the selected option as its text and, on showOptions, opens a dialog listing every option;
 * a tap reports that option to the listener. bind must come first and must carry selectable data,
 * since both methods read it.
 */
package com.facebook.composer.privacy.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.TextView;

/** Shows the chosen audience; its options dialog lets the user choose another. */
public class SelectablePrivacyView extends TextView {
  private Listener listener;
  private ComposerPrivacyData privacyData;

  public SelectablePrivacyView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void bind(Listener listener, ComposerPrivacyData privacyData) {
    this.listener = listener;
    this.privacyData = privacyData;
    setText(privacyData.selectablePrivacyData.selectedPrivacy);
  }

  public void showOptions() {
    final String[] options = privacyData.selectablePrivacyData.options.toArray(new String[0]);
    new AlertDialog.Builder(getContext())
        .setItems(options, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // which is the tapped row's index in the array built from the options, so it maps
            // straight back to the option text.
            listener.onPrivacyOptionSelected(options[which]);
          }
        })
        .show();
  }

  /** Told of the audience the user chose. */
  public interface Listener {
    void onPrivacyOptionSelected(String option);
  }
}
