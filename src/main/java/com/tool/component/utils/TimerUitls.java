/*
 * Converts between millisecond timestamps and date strings with SimpleDateFormat in the device's
 * default time zone. The formatting methods treat a zero timestamp as no value and return an empty
 * string, and the next-day helpers shift by one calendar day. dateToTimestamp parses the other way
 * and gives 0 for a string that does not match, so feeding its result back into a formatter yields
 * an empty string.
 */
package com.tool.component.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期时间工具类
 */
public class TimerUitls {
    /**
     * 时间戳 转换 为 yy-MM-dd(yy年MM月dd日) 字符串格式
     *
     * @param timestamp 时间戳
     */
    public static String getDateToString(long timestamp) {
        if(TextUtils.isEmpty(timestamp+"")){
            return "";
        }
        // Zero stands for no date here, so the epoch itself can never be formatted.
        if (timestamp == 0) {
            return "";
        }
        Date date = new Date(timestamp);
        // Pattern yy gives a two-digit year, unlike the yyyy used by the other formatters.
        SimpleDateFormat sf = new SimpleDateFormat("yy-MM-dd");
        return sf.format(date);
    }
    /**
     * 时间戳的下一天 转换 为 yyyy-MM-dd(yyyy年MM月dd日) 字符串格式
     *
     * @param timestamp 时间戳
     */
    public static String getNextDayToString(long timestamp) {
        if(TextUtils.isEmpty(timestamp+"")){
            return "";
        }
        if (timestamp == 0) {
            return "";
        }
        // Delegates to getNextDay(Date), so month and year rollover come from Calendar rather than
        // from adding a fixed 24 hours.
        Date date = getNextDay(new Date(timestamp));
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        return sf.format(date);
    }
    /**
     * 时间戳 转换 为 yyyy-MM-dd(yyyy年MM月dd日) 字符串格式
     *
     * @param timestamp 时间戳
     */
    public static String getDateToStrings(long timestamp) {
        if(TextUtils.isEmpty(timestamp+"")){
            return "";
        }
        if (timestamp == 0) {
            return "";
        }
        Date date = new Date(timestamp);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        return sf.format(date);
    }
    /**
     * 时间戳 转换 为 yyyy-MM-dd HH:mm(yyyy年MM月dd日 HH:mm) 字符串格式
     *
     * @param timestamp 时间戳
     */
    public static String getDateToStringss(long timestamp) {
        if(TextUtils.isEmpty(timestamp+"")){
            return "";
        }
        if (timestamp == 0) {
            return "";
        }
        Date date = new Date(timestamp);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sf.format(date);
    }
    /**
     * 获取目标日期的下一天日期
     *
     * @param timestamp 日期
     */
    public static Date getNextDay(Long timestamp) {
        if(TextUtils.isEmpty(timestamp+"")){
            return null;
        }
        if (timestamp == 0) {
            return null;
        }

        return getNextDay(new Date(timestamp));
    }

    /**
     * 获取目标日期的下一天日期
     *
     * @param date 日期
     */
    public static Date getNextDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adding to DAY_OF_MONTH carries into the next month or year, so the last day of a month
        // becomes the first day of the next one.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    /**
     *功能描述 转为时间戳
     * @return java.lang.String
     */
    public static String dateToTimes(String dateTime) {
        return String.valueOf(dateToTimestamp(dateTime));
    }

    public static long dateToTimestamp(String dateTime) {
        // The string must match this full pattern, seconds included; a date without a time part
        // fails to parse and yields 0.
        SimpleDateFormat form = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long timestamp = 0L;
        try {
            timestamp = form.parse(dateTime).getTime();
        }catch (ParseException e) {
            // 格式不符时返回 0
        }

        return timestamp;
    }
}
