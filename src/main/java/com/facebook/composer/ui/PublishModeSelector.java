/*
 * Drives a text button that shows the current publish mode and, on tap, opens a list dialog of the
 * modes. Picking post now or draft goes straight to the callback. Picking schedule opens a date
 * dialog and then a time dialog before the callback is told. The shown mode always comes from the
 * data provider, so after each selection the button is refreshed from it, not from the choice.
 */
package com.facebook.composer.ui;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.composer.publish.common.PublishMode;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * The publish mode button: shows the current mode and offers post now, schedule (for a date and
 * time the user chooses, the next full hour at first) or save as draft.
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
    // The button shows the provider's mode as soon as the selector is built.
    refresh();
  }

  public void refresh() {
    String[] labels = button.getResources().getStringArray(R.array.composer_publish_modes);
    // Labels are looked up by PublishMode ordinal, so the string array must list the modes in enum
    // order.
    button.setText(labels[dataProvider.getPublishMode().ordinal()]);
  }

  void show() {
    new AlertDialog.Builder(button.getContext())
        .setItems(R.array.composer_publish_modes, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            long hour = TimeUnit.HOURS.toMillis(1);
            // Rounds up to the next whole hour of epoch time. 10:20 becomes 11:00, and exactly
            // 10:00 also becomes 11:00, because integer division drops the remainder before one is
            // added.
            long time = (System.currentTimeMillis() / hour + 1) * hour;
            // The dialog row index is used as the enum ordinal, which relies on the same array
            // order.
            if (PublishMode.values()[which] == PublishMode.SCHEDULE_POST) {
              chooseTime(time);
            } else {
              // The other modes still get the rounded time, which select formats into the label.
              select(PublishMode.values()[which], time);
            }
          }
        })
        .show();
  }

  /** Lets the user choose the date, then the time, starting at the given time. */
  private void chooseTime(long time) {
    final Context context = button.getContext();
    final Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(time);
    // Both pickers open on the given time. Picking a date keeps the hour and minute until the time
    // pick overwrites them, and seconds and milliseconds stay zero from the rounded start.
    new DatePickerDialog(context, (datePicker, year, month, day) -> {
      calendar.set(year, month, day);
      new TimePickerDialog(context, (timePicker, hour, minute) -> {
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        // Nothing is reported if either dialog is dismissed without a choice.
        select(PublishMode.SCHEDULE_POST, calendar.getTimeInMillis());
      }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
          DateFormat.is24HourFormat(context)).show();
    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
  }

  private void select(PublishMode publishMode, long time) {
    // The label is always the scheduled-for text with the formatted date and time, whatever the
    // mode.
    callback.onPublishModeSelected(publishMode, time,
        button.getResources().getString(R.string.composer_scheduled_for, DateUtils.formatDateTime(
            button.getContext(), time, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME)));
    // Refreshes from the data provider, so the button changes only if the callback has already
    // updated the provider's mode.
    refresh();
  }

  public interface DataProvider {
    PublishMode getPublishMode();
  }

  public interface PublishModeSelectorCallback {
    void onPublishModeSelected(PublishMode publishMode, long scheduleTime, String label);
  }
}
