/*
 * Formats a date relative to now. Today gives the time of day, the two previous days get a
 * yesterday or day-before word, the same week gives a weekday name, older days this year give the
 * date, and other years add the year. SimpleDateFormat first renders year, date and time separated
 * by spaces, and format splits and rebuilds that text. The weekday and period names are static
 * fields set only by the Context constructor, so that constructor must run before format.
 */
package com.quabenia.astore.utils;

import android.content.Context;

import com.quabenia.astore.R;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class RelativeDateFormat extends SimpleDateFormat {

    private static Context context;
    private static Locale locale;
    //星期数组
    private static String[] weekdayNames;
    private static String[] periodNames;
    // 整体格式
    private String mFormat = "%s";

    static {
        locale = Locale.CHINA;
    }

    public RelativeDateFormat() {
        this("%s","yyyy年", "MM月dd日", "HH:mm");
    }

    public RelativeDateFormat(String format ,Context context) {
        this();
        mFormat = format;
        RelativeDateFormat.context = context;
        weekdayNames = new String[]{context.getResources().getString(R.string.text_sunday), context.getResources().getString(R.string.text_monday), context.getResources().getString(R.string.text_tuesday),
                context.getResources().getString(R.string.text_wednesday), context.getResources().getString(R.string.text_thursday), context.getResources().getString(R.string.text_friday),
                context.getResources().getString(R.string.text_saturday)
        };
        periodNames = new String[]{context.getResources().getString(R.string.text_noon), context.getResources().getString(R.string.text_early_morning),
                context.getResources().getString(R.string.text_morning), context.getResources().getString(R.string.text_afternoon),
                context.getResources().getString(R.string.text_night)};

    }

    public RelativeDateFormat(String format,String yearFormat, String dateFormat, String timeFormat) {
        this(yearFormat, dateFormat, timeFormat);
        mFormat = format;
    }

    public RelativeDateFormat(String yearFormat, String dateFormat, String timeFormat) {
        // The three parts are joined by single spaces. format reads split parts 0, 1 and 2, so a
        // space inside any part shifts them.
        super(String.format(locale, "%s %s %s", yearFormat, dateFormat, timeFormat), locale);
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo,
                               FieldPosition pos) {
        StringBuffer sb = super.format(date, toAppendTo, pos);
        Calendar now = Calendar.getInstance();
        // calendar is the DateFormat field that super.format has just set to the given date.
        Calendar target = calendar;

        int hour = target.get(Calendar.HOUR_OF_DAY);
        String[] strings = sb.toString().split(" ");
        // Hour 12 uses index 0. Other hours use hour/6+1, so 0–5 give 1, 6–11 give 2, 13–17 give 3
        // and 18–23 give 4; 14:30 uses index 3.
        String time = (hour == 12 ? periodNames[0] : periodNames[(hour / 6) + 1]) + ' ' + strings[2];
        String formatTime = strings[1] + ' ' + time;
        String formatAll = strings[0] + formatTime;

        // Clears the whole buffer, including any text the caller passed in toAppendTo.
        sb.delete(0, sb.length());

        boolean isSameYear = now.get(Calendar.YEAR) == target.get(Calendar.YEAR);
        if (isSameYear) {
            if (now.get(Calendar.MONTH) == target.get(Calendar.MONTH)) {
                // This is the day-of-month difference. Dates later than now give a negative value
                // and reach default.
                switch (now.get(Calendar.DATE) - target.get(Calendar.DATE)) {
                    case 0:
                        sb.append(time);  // 加上时间
                        break;

                    case 1:
                        sb.append(context.getString(R.string.text_yesterday));
                        sb.append(time);
                        break;

                    case 2:
                        sb.append(context.getString(R.string.text_the_day_before_yesterday));
                        sb.append(time);
                        break;

                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // When the weeks differ there is no break, so control falls into default.
                        if (target.get(Calendar.WEEK_OF_MONTH) == now.get(Calendar.WEEK_OF_MONTH)) {
                            if (target.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so
                                // subtracting one indexes the weekday array.
                                sb.append(weekdayNames[target.get(Calendar.DAY_OF_WEEK) - 1]);
                                sb.append(' ');
                                sb.append(time);
                            } else {
                                sb.append(formatTime);
                            }
                            break;
                        }

                    default:
                        sb.append(formatTime);
                        break;
                }
            } else {
                sb.append(formatTime);
            }
        } else {
            sb.append(formatAll);
        }
        int len = sb.length();
        // With mFormat "at %s", the result becomes "at " plus the text. The wrapped copy is
        // appended and the original prefix is then deleted.
        sb.append(String.format(locale, mFormat, sb.toString()));
        sb.delete(0, len);
        return sb;
    }

}
