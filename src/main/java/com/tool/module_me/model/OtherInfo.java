package com.tool.module_me.model;

import com.tool.component.model.Image;

import lombok.Setter;

/**
 * The profile edit request: changed details and newly chosen document photos. Fields left unset
 * are not sent.
 */
@Setter
public class OtherInfo {

    private String name;
    private String phone;
    private String idCard;
    private String gender;
    private String licenseLevel;
    private Image headImg;
    private Image idCardImg;
    private Image idCardBackImg;
    private Image driverLicense;
    private Image driverLicenseBackUrl;
    private Image postCard;
}
