// Stand-in for Android-PickerView's time picker: shows a spinner-style
// android.app.DatePickerDialog and reports the picked day.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final String title;
    private final Calendar startDate;
    private final Calendar endDate;
    private Calendar date;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type,
            String title, Calendar date, Calendar startDate, Calendar endDate) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.title = title;
        this.date = date;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public void show(final View v) {
        // date, startDate and endDate must not be null here; the library falls back to the current
        // time and a default range.
        DatePickerDialog dialog = new DatePickerDialog(context,
                android.R.style.Theme_Holo_Light_Dialog,
                (DatePicker picker, int year, int month, int day) -> {
                    Calendar picked = Calendar.getInstance();
                    picked.clear();
                    picked.set(year, month, day);
                    date = picked;
                    listener.onTimeSelect(picked.getTime(), v);
                },
                date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        DatePicker picker = dialog.getDatePicker();
        picker.setCalendarViewShown(false);
        // A date picker's bound is a day: its start
        Calendar min = (Calendar) startDate.clone();
        min.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        min.set(Calendar.MILLISECOND, 0);
        picker.setMinDate(min.getTimeInMillis());
        picker.setMaxDate(endDate.getTimeInMillis());
        dialog.setTitle(title);
        // Only the day field follows type; time fields are never offered, unlike the library's
        // wheels.
        if (!type[2]) {
            picker.findViewById(Resources.getSystem().getIdentifier("day", "id", "android")).setVisibility(View.GONE);
        }
        dialog.show();
    }
}
