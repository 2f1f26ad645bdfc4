package com.driver.source.bean;

import lombok.Getter;

/**
 * A place offered in the origin and destination pickers.
 */
@Getter
public class City {

    private String countryName;
}
