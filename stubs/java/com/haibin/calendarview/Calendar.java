// Stand-in for the haibin CalendarView library: one day of the calendar (month is 1-12).
package com.haibin.calendarview;

public class Calendar {
    private final int year;
    private final int month;
    private final int day;

    public Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /**
     * Gives 2024-1-5, where the library's toString gives 20240105.
     */
    @Override
    public String toString() {
        return year + "-" + month + "-" + day;
    }
}
