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
        Calendar shown = date != null ? date : Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context,
                android.R.style.Theme_Holo_Light_Dialog,
                (DatePicker picker, int year, int month, int day) -> {
                    Calendar picked = Calendar.getInstance();
                    picked.clear();
                    picked.set(year, month, day);
                    date = picked;
                    if (listener != null) {
                        listener.onTimeSelect(picked.getTime(), v);
                    }
                },
                shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
        DatePicker picker = dialog.getDatePicker();
        picker.setCalendarViewShown(false);
        if (startDate != null) {
            // A date picker's bound is a day: its start
            Calendar min = (Calendar) startDate.clone();
            min.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            min.set(Calendar.MILLISECOND, 0);
            picker.setMinDate(min.getTimeInMillis());
        }
        if (endDate != null) {
            picker.setMaxDate(endDate.getTimeInMillis());
        }
        if (title != null) {
            dialog.setTitle(title);
        }
        if (type != null && type.length > 2 && !type[2]) {
            int dayId = Resources.getSystem().getIdentifier("day", "id", "android");
            View day = dayId != 0 ? picker.findViewById(dayId) : null;
            if (day != null) {
                day.setVisibility(View.GONE);
            }
        }
        dialog.show();
    }
}
