package com.driver.source.data;

import lombok.Getter;
import lombok.Setter;

/**
 * One calendar cell. Placeholder cells before the first day carry year, month and day 0.
 */
@Getter
public class DayBean {
    private final int year;
    private final int month;
    private final int day;
    private final String name;
    @Setter
    private boolean select;
    @Setter
    private boolean middle;

    public DayBean(int year, int month, int day, String name, boolean select, boolean middle) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.name = name;
        this.select = select;
        this.middle = middle;
    }
}
