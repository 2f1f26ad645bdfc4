package com.ck.driver.bean;

import com.tool.component.model.Image;

import lombok.Setter;

/**
 * The captain verification request: organisation, contact and the three licence photos.
 */
@Setter
public class Verification {

    private String type;
    private String companyName;
    private String socialCode;
    private String contact;
    private String phone;
    private Image transportationRoad;
    private Image transportation;
    private Image businessLicense;
}
