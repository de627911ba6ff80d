package com.facebook.composer.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.composer.publish.common.PublishMode;

import java.util.concurrent.TimeUnit;

/**
 * The publish mode button: shows the current mode and offers post now, schedule (for the next
 * full hour) or save as draft.
 */
public class PublishModeSelector {
  private final TextView button;
  private final DataProvider dataProvider;
  private final PublishModeSelectorCallback callback;

  public PublishModeSelector(
      TextView button, DataProvider dataProvider, PublishModeSelectorCallback callback) {
    this.button = button;
    this.dataProvider = dataProvider;
    this.callback = callback;
    button.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        show();
      }
    });
    refresh();
  }

  public void refresh() {
    String[] labels = button.getResources().getStringArray(R.array.composer_publish_modes);
    button.setText(labels[dataProvider.getPublishMode().ordinal()]);
  }

  void show() {
    new AlertDialog.Builder(button.getContext())
        .setItems(R.array.composer_publish_modes, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            long hour = TimeUnit.HOURS.toMillis(1);
            long time = (System.currentTimeMillis() / hour + 1) * hour;
            callback.onPublishModeSelected(PublishMode.values()[which], time,
                button.getResources().getString(R.string.composer_scheduled_for,
                    DateFormat.getTimeFormat(button.getContext()).format(time)));
            refresh();
          }
        })
        .show();
  }

  public interface DataProvider {
    PublishMode getPublishMode();
  }

  public interface PublishModeSelectorCallback {
    void onPublishModeSelected(PublishMode publishMode, long scheduleTime, String label);
  }
}
