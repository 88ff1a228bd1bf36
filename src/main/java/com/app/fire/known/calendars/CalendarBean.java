package com.app.fire.known.calendars;

/**
 * One day cell of the month grid. moth is 1..12. mothFlag is 0 for a day of the month shown,
 * -1 for a day of the month before and 1 for a day of the month after.
 */
public class CalendarBean {

    public int year;
    public int moth;
    public int day;
    public int mothFlag;

    public CalendarBean(int year, int moth, int day) {
        this.year = year;
        this.moth = moth;
        this.day = day;
    }
}
