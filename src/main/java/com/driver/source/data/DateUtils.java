package com.driver.source.data;

public class DateUtils {

    private static final int[][] DAYS = {{1, 1}, {2, 14}, {3, 8}, {3, 12}, {5, 1}, {5, 4}, {6, 1}, {7, 1}, {8, 1}, {9, 10}, {10, 1}, {12, 25}};
    private static final String[] NAMES = {"元旦", "情人节", "妇女节", "植树节", "劳动节", "青年节", "儿童节", "建党节", "建军节", "教师节", "国庆节", "圣诞节"};

    /**
     * Name of the fixed-date holiday on that month (1 to 12) and day, or "" when there is none,
     * as for the placeholder cells' 0/0.
     */
    public static String getHoliday(int month, int day) {
        for (int i = 0; i < DAYS.length; i++) {
            if (DAYS[i][0] == month && DAYS[i][1] == day) {
                return NAMES[i];
            }
        }
        return "";
    }
}
