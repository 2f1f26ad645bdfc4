/*
 * Immutable year and month that head one grid of the two-month date selector.
 */
package com.driver.source.data;

import lombok.Getter;

/**
 * month runs from 1 to 12.
 */
@Getter
public class MonthBean {
    private final int year;
    private final int month;

    public MonthBean(int year, int month) {
        this.year = year;
        this.month = month;
    }
}
